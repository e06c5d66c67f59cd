/*
 * Checks stickers added from the sticker list into the editor's frame layout, judging each
 * StickerView by drawing it alone with TestViews.draw and counting pixels. Touches go to the frame
 * layout as one down, one move and one up, so the layout hands them to the topmost sticker that
 * consumes them. A sticker in edit draws its border and handles just outside its 128 px bitmap, so
 * outside tells which sticker is in edit; after the main looper is idled five seconds the tests
 * expect edit to have ended.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import static android.os.Looper.getMainLooper;
import static norromex.women.girls.my.car.selfie.photo.frames.editor.TestViews.draw;
import static norromex.women.girls.my.car.selfie.photo.frames.editor.TestViews.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Image stickers in the editor, checked through what each sticker view draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStickerTest {

    private ApplyFrames activity;
    private RelativeLayout fl;
    private RectF box;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ApplyFrames.class,
                new Intent().putExtra("selectedType", 0)).setup().get();
        fl = activity.binding.frameLayout;
        activity.binding.stickerOpenBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.stickerRv.getVisibility());
        // The layout's centre, where StickerView.onSizeChanged first puts a sticker's bitmap, so
        // box is where every new sticker starts; the sticker fills the layout, so its coordinates
        // equal the layout's.
        float x = fl.getWidth() / 2f;
        float y = fl.getHeight() / 2f;
        box = new RectF(x - 64, y - 64, x + 64, y + 64); // the stickers are 128 px squares
    }

    @Test
    public void addDragSwitchClearAndClose() {
        View a = addSticker(0);
        float x = box.centerX();
        float y = box.centerY();
        // The sticker's centre colour must appear at the layout's centre in the drawn view.
        int colour = activity.stickers[0].getPixel(64, 64);
        assertEquals(colour, draw(a).getPixel((int) x, (int) y));
        // A sticker just added is in edit, so its border and handles show outside box.
        assertTrue(outside(a, box) > 0);

        // Dragging 96 px right leaves the old centre transparent and moves the colour 96 px right.
        touch(x, y, x + 96, y);
        assertEquals(0, Color.alpha(draw(a).getPixel((int) x, (int) y)));
        assertEquals(colour, draw(a).getPixel((int) x + 96, (int) y));
        RectF ra = new RectF(box);
        ra.offset(96, 0);

        // Adding b takes a out of edit and puts b in edit.
        View b = addSticker(1);
        assertEquals(0, outside(a, ra));
        assertTrue(outside(b, box) > 0);

        // b passes on a touch outside its bitmap.
        touch(x + 96, y, x + 96, y);
        // The touch at a's new centre (x + 96) lies 32 px right of b's bitmap (box.right is x +
        // 64), so b returns false and a below takes it: a enters edit and b leaves it.
        assertTrue(outside(a, ra) > 0);
        assertEquals(0, outside(b, box));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, outside(a, ra));

        // Tapping b's centre puts it back in edit, so its close handle on box's top-left corner is
        // live for the next tap, which removes b and leaves a as the top child.
        touch(x, y, x, y);
        touch(box.left, box.top, box.left, box.top);
        assertEquals(-1, fl.indexOfChild(b));
        assertEquals(a, fl.getChildAt(fl.getChildCount() - 1));
    }

    @Test
    public void scaleHandleScalesAndRotatesAboutTheCentre() {
        View star = addSticker(1);
        float x = box.centerX();
        float y = box.centerY();
        // A half turn at 1.5 times the size.
        touch(box.right, box.bottom, x - 96, y - 96);
        // Idling ends edit, so the drawing below shows only the bitmap and no handles.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The bottom-right handle at (64, 64) from the centre went to (-96, -96): distance 64√2 to
        // 96√2 gives scale 1.5 and angle 45° to -135° gives -180°, so the bitmap now spans 192 px
        // about the same centre, inside x ± 96.
        assertTrue(outside(star, box) > 0);
        assertEquals(0, outside(star, new RectF(x - 96, y - 96, x + 96, y + 96)));
        // The star's top point is now below the centre.
        assertEquals(255, Color.alpha(draw(star).getPixel((int) x, (int) y + 81)));
        assertEquals(0, Color.alpha(draw(star).getPixel((int) x, (int) y - 54)));
    }

    /**
     * Idles the main looper so any work the tap posted has run, then returns the layout's last
     * child, the newest sticker.
     */
    private View addSticker(int i) {
        tapRow(activity.binding.stickerRv, i);
        shadowOf(getMainLooper()).idle();
        return fl.getChildAt(fl.getChildCount() - 1);
    }

    /**
     * With x0, y0 equal to x1, y1 this is a tap; the up ends any resize.
     */
    private void touch(float x0, float y0, float x1, float y1) {
        fl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        fl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
        fl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Counts pixels v draws outside r grown by 1 px: the border and handles of a sticker in edit. */
    private static int outside(View v, RectF r) {
        // A count of 0 means only the bitmap drew inside r, so the sticker is out of edit.
        Bitmap b = draw(v);
        RectF grown = new RectF(r.left - 1, r.top - 1, r.right + 1, r.bottom + 1);
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (Color.alpha(b.getPixel(x, y)) > 0 && !grown.contains(x, y)) {
                    n++;
                }
            }
        }
        return n;
    }
}
