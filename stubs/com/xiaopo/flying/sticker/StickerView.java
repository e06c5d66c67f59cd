// Small replacement for com.xiaopo.flying.sticker's StickerView, written for this project.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers and, while unlocked, lets a touch select a sticker and drag it; the selected
 * sticker shows its icons at its corners. Locked, it draws no icons and takes no touches. A touch
 * on no sticker is not consumed, so the views below get it.
 */
public class StickerView extends FrameLayout {

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private boolean locked;
    private Sticker current;
    private BitmapStickerIcon currentIcon;
    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Adds the sticker on top and selects it; position 1 places it at the centre. */
    public void addSticker(Sticker sticker, int position) {
        // Only position 1, the centre, is handled here; any other value leaves the sticker at the
        // top-left. The library also places stickers at the other edges.
        if (position == 1) {
            sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f,
                    (getHeight() - sticker.getHeight()) / 2f);
        }
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            if (sticker.flipped) {
                canvas.scale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            }
            sticker.draw(canvas);
            canvas.restore();
        }
        if (locked || current == null) {
            return;
        }
        for (BitmapStickerIcon icon : icons) {
            float[] point = corner(icon);
            int radius = icon.drawable.getIntrinsicWidth() / 2;
            icon.drawable.setBounds((int) point[0] - radius, (int) point[1] - radius,
                    (int) point[0] + radius, (int) point[1] + radius);
            icon.drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        // This stub tracks a single pointer, while the library also zooms and rotates with a
        // second finger.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(event.getX(), event.getY());
                if (currentIcon == null) {
                    current = findSticker(event.getX(), event.getY());
                    invalidate();
                    if (current == null) {
                        return false;
                    }
                }
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(current.matrix);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (current != null) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Unlike the library's method, this one removes the sticker without telling a listener or
     * redrawing. The up handler calls invalidate afterwards.
     */
    void removeCurrentSticker() {
        stickers.remove(current);
        current = null;
    }

    void flipCurrentSticker() {
        current.flipped = !current.flipped;
    }

    /** Scales and turns the sticker about its centre as the touch moves from where it went down. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        float[] centre = {current.getWidth() / 2f, current.getHeight() / 2f};
        downMatrix.mapPoints(centre);
        double downDx = downX - centre[0];
        double downDy = downY - centre[1];
        double dx = event.getX() - centre[0];
        double dy = event.getY() - centre[1];
        float scale = (float) (Math.hypot(dx, dy) / Math.hypot(downDx, downDy));
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(downDy, downDx));
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, centre[0], centre[1]);
        current.matrix.postRotate(degrees, centre[0], centre[1]);
    }

    private float[] corner(BitmapStickerIcon icon) {
        float[] point = {icon.gravity % 2 == 1 ? current.getWidth() : 0,
                icon.gravity >= 2 ? current.getHeight() : 0};
        current.matrix.mapPoints(point);
        return point;
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (current == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            float[] point = corner(icon);
            if (Math.hypot(x - point[0], y - point[1]) <= icon.drawable.getIntrinsicWidth() / 2f) {
                return icon;
            }
        }
        return null;
    }

    /** Returns the topmost sticker whose box holds the point, or null. */
    private Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            float[] point = {x, y};
            sticker.matrix.invert(inverse);
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[0] <= sticker.getWidth()
                    && point[1] >= 0 && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }
}
