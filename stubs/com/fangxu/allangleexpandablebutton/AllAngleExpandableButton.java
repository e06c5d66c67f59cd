// Small replacement for com.fangxu.allangleexpandablebutton's AllAngleExpandableButton, written for this project.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A row of icon buttons. Button 0 is always shown and opens or closes the others; tapping one of
 * the others reports its index and closes the row again.
 */
public class AllAngleExpandableButton extends LinearLayout {

    private ButtonEventListener listener;
    private boolean expanded = false;

    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonDatas(List<ButtonData> buttonDatas) {
        removeAllViews();
        expanded = false;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < buttonDatas.size(); i++) {
            final int index = i;
            ButtonData data = buttonDatas.get(i);
            ImageView button = new ImageView(getContext());
            button.setImageDrawable(data.icon);
            int padding = (int) (data.iconPaddingDp * density);
            button.setPadding(padding, padding, padding, padding);
            // Unlike the library, which fans the buttons out along an arc, this stub only switches
            // the other buttons between visible and gone in a row.
            button.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == 0 && !expanded) {
                        setExpanded(true);
                        listener.onExpand();
                        return;
                    }
                    if (index != 0) {
                        listener.onButtonClicked(index);
                    }
                    setExpanded(false);
                    listener.onCollapse();
                }
            });
            addView(button);
        }
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.listener = listener;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
