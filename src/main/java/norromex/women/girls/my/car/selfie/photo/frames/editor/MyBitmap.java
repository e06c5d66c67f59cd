/*
 * Passes one Bitmap between activities through a static field instead of an Intent, and each set
 * replaces the previous one.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MyBitmap implements Serializable {

    public static Bitmap bitmap_transfer;

    public static Bitmap getBitmap_transfer() {
        return bitmap_transfer;
    }

    public static void setBitmap_transfer(Bitmap bm) {
        bitmap_transfer = bm;
    }
}
