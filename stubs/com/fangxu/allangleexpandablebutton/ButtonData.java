// Small replacement for com.fangxu.allangleexpandablebutton's ButtonData, written for this project.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One icon button of an AllAngleExpandableButton: its drawable and the padding around it in dp.
 */
public class ButtonData {

    final Drawable icon;
    final float iconPaddingDp;

    private ButtonData(Drawable icon, float iconPaddingDp) {
        this.icon = icon;
        this.iconPaddingDp = iconPaddingDp;
    }

    public static ButtonData buildIconButton(Context context, int iconResId, float iconPaddingDp) {
        return new ButtonData(ContextCompat.getDrawable(context, iconResId), iconPaddingDp);
    }
}
