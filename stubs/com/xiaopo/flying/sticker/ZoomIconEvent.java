// Small replacement for com.xiaopo.flying.sticker's ZoomIconEvent, written for this project.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Scales and rotates the selected sticker about its centre as its icon is dragged.
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
    }
}
