package norromex.women.girls.my.car.selfie.photo.frames.editor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import norromex.women.girls.my.car.selfie.photo.frames.editor.R;

/**
 * Shows one bitmap sticker under a matrix over the whole frame layout. In edit it draws a border,
 * a close handle on the top-left corner and a scale/rotate handle on the bottom-right corner.
 */
public class StickerView extends View {

    private Bitmap mBitmap;
    private Matrix matrix = new Matrix();
    private Matrix inverse = new Matrix();
    private Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable deleteHandle;
    private Drawable resizeHandle;
    private boolean isInEdit = false;
    private boolean isInResize = false;
    private float lastX;
    private float lastY;
    private float lastLength;
    private float lastRotation;
    // The bitmap's corners in view coordinates (left-top, right-top, right-bottom, left-bottom),
    // then its centre.
    private float[] points = new float[10];
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        // Grey shows on a white photo area as well as on a dark photo.
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        deleteHandle = ContextCompat.getDrawable(context, R.drawable.sticker_ic_close_white_18dp);
        resizeHandle = ContextCompat.getDrawable(context, R.drawable.sticker_ic_scale_white_18dp);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size centres the sticker, so a later layout keeps it where it was dragged.
        if (oldw == 0 && oldh == 0) {
            matrix.setTranslate((w - mBitmap.getWidth()) / 2f, (h - mBitmap.getHeight()) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, matrix, bitmapPaint);

        if (isInEdit) {
            mapPoints();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(points[i], points[i + 1], points[(i + 2) % 8], points[(i + 3) % 8], borderPaint);
            }
            drawHandle(canvas, deleteHandle, points[0], points[1]);
            drawHandle(canvas, resizeHandle, points[4], points[5]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        mapPoints();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // The handles are only live while they are drawn, and they lie over the bitmap's
                // corners, so they are checked first.
                if (isInEdit && onHandle(deleteHandle, points[0], points[1], x, y)) {
                    operationListener.onDeleteClick();
                } else if (isInEdit && onHandle(resizeHandle, points[4], points[5], x, y)) {
                    isInResize = true;
                    lastLength = length(x, y);
                    lastRotation = rotation(x, y);
                } else if (onBitmap(x, y)) {
                    if (!isInEdit) {
                        operationListener.onEdit(this);
                    }
                    operationListener.onTop(this);
                } else {
                    // Not consumed, so the views below (other stickers, the photo) get the touch.
                    return false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isInResize) {
                    // The handle's distance from the centre sets the scale and its angle around
                    // the centre sets the rotation, both about the centre.
                    float length = length(x, y);
                    float rotation = rotation(x, y);
                    matrix.postScale(length / lastLength, length / lastLength, points[8], points[9]);
                    matrix.postRotate(rotation - lastRotation, points[8], points[9]);
                    lastLength = length;
                    lastRotation = rotation;
                } else {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isInResize = false;
                break;
        }

        return true;
    }

    private void mapPoints() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        matrix.mapPoints(points, new float[]{0, 0, w, 0, w, h, 0, h, w / 2, h / 2});
    }

    private void drawHandle(Canvas canvas, Drawable handle, float x, float y) {
        int halfWidth = handle.getIntrinsicWidth() / 2;
        int halfHeight = handle.getIntrinsicHeight() / 2;
        handle.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
        handle.draw(canvas);
    }

    private boolean onHandle(Drawable handle, float handleX, float handleY, float x, float y) {
        return Math.abs(x - handleX) <= handle.getIntrinsicWidth() / 2f
                && Math.abs(y - handleY) <= handle.getIntrinsicHeight() / 2f;
    }

    private boolean onBitmap(float x, float y) {
        float[] point = {x, y};
        matrix.invert(inverse);
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0
                && point[0] <= mBitmap.getWidth() && point[1] <= mBitmap.getHeight();
    }

    private float length(float x, float y) {
        return (float) Math.hypot(x - points[8], y - points[9]);
    }

    private float rotation(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - points[9], x - points[8]));
    }

    /**
     * Tells the screen that the close handle was touched, that a sticker out of edit was touched,
     * or that a sticker was touched at all.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
