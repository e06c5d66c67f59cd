// Small replacement for com.xiaopo.flying.sticker's StickerIconEvent, written for this project.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * What a sticker icon does while it is dragged and when it is let go.
 */
public interface StickerIconEvent {
    /** Most icons act only when let go. */
    default void onActionMove(StickerView view, MotionEvent event) {
    }

    void onActionUp(StickerView view, MotionEvent event);
}
