/*
 * Tests text stickers end to end in ApplyFrames under Robolectric with native graphics. Each test
 * starts with the add-text dialog open, picks a colour through the picker and adds text. It then
 * checks the result by drawing sticker_view to a bitmap and finding the pixels of that exact
 * colour. The close, scale and flip icons are found the same way, and touches are sent to the
 * centre of the pixels found there.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Text stickers through ApplyFrames' add_text dialog, colour picker and sticker_view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    private ApplyFrames activity;
    private View view;
    private Dialog dialog;

    @Before
    public void setUp() {
        Intent intent = new Intent().putExtra("selectedType", 0);
        activity = Robolectric.buildActivity(ApplyFrames.class, intent).setup().get();
        view = activity.binding.stickerView;
        // Opening the text dialog in setUp makes it the latest dialog, and every test reaches it
        // through the dialog field.
        activity.binding.textOpenBtn.performClick();
        dialog = ShadowDialog.getLatestDialog();
    }

    /** Count and centre of the pixels of that colour in sticker_view. */
    private int[] find(int color) {
        Bitmap b = TestViews.draw(view);
        int n = 0, sx = 0, sy = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == color) {
                    n++;
                    sx += x;
                    sy += y;
                }
        // Math.max(n, 1) keeps a missing colour from dividing by zero; it then gives {0, 0, 0}.
        // For example, pixels at x = 10, 11 and 12 give a centre x of 33 / 3 = 11.
        return new int[]{n, sx / Math.max(n, 1), sy / Math.max(n, 1)};
    }

    private int[] icon(int res) {
        Bitmap b = ((BitmapDrawable) activity.getDrawable(res)).getBitmap();
        // Takes the colour of the icon bitmap's pixel in its middle column, three rows down, and
        // looks for it in the drawn view, so a count of 0 means the icon is not drawn.
        return find(b.getPixel(b.getWidth() / 2, 3));
    }

    private boolean touch(int action, int[] at, int dx, int dy) {
        // at[1] and at[2] are the centre x and y from find; at[0], the count, is not used. The
        // coordinates are local to sticker_view.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[1] + dx, at[2] + dy, 0));
    }

    private void drag(int[] at, int dx, int dy) {
        // With dx = dy = 0 this is a tap that still sends down, move and up, which is how
        // StickerView fires an icon's action on up.
        touch(ACTION_DOWN, at, 0, 0);
        touch(ACTION_MOVE, at, dx, dy);
        touch(ACTION_UP, at, dx, dy);
    }

    /** Picks swatch 10 with "ok" and adds the text; returns the colour. */
    private int add(String text) {
        dialog.findViewById(R.id.btn_select_color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        // Only plain View instances are kept, so the dialog's buttons are left out; swatch 10 is
        // counted in the order the views are found.
        for (View v : picker.getWindow().getDecorView().getTouchables())
            if (v.getClass() == View.class) found.add(v);
        found.get(10).performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted before the text colour is checked.
        ShadowLooper.idleMainLooper();
        int colour = ((ColorDrawable) found.get(10).getBackground()).getColor();
        EditText e = dialog.findViewById(R.id.etText);
        assertEquals(colour, e.getCurrentTextColor());
        assertEquals(colour, e.getCurrentHintTextColor());
        e.setText(text);
        dialog.findViewById(R.id.tvAddText).performClick();
        assertFalse(dialog.isShowing());
        return colour;
    }

    @Test
    public void addsColouredTextAndDeletesIt() {
        // Adding with empty text is expected to leave the dialog open and draw nothing, so every
        // pixel is still transparent 0.
        dialog.findViewById(R.id.tvAddText).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(view.getWidth() * view.getHeight(), find(0)[0]);

        int colour = add("Hello");
        assertTrue(find(colour)[0] > 20);
        drag(icon(R.drawable.sticker_ic_close_white_18dp), 0, 0);
        assertEquals(0, find(colour)[0]);
    }

    @Test
    public void dragsZoomsFlipsAndLocks() {
        // The trailing spaces widen the centred box, so the L's pixels sit left of the view's
        // middle, and flipping moves them to the right.
        int colour = add("L     ");
        int[] text = find(colour);
        int mid = view.getWidth() / 2;
        assertTrue(text[1] < mid);
        // The point (2, 2) hits no sticker, so sticker_view must not consume the touch.
        assertFalse(touch(ACTION_DOWN, new int[]{1, 2, 2}, 0, 0));

        drag(text, 40, 30);
        int[] moved = find(colour);
        // The move is expected to shift the text by exactly the drag, within 2 pixels.
        assertEquals(text[1] + 40, moved[1], 2);
        assertEquals(text[2] + 30, moved[2], 2);

        int[] z = icon(R.drawable.sticker_ic_scale_white_18dp);
        // z minus (mid + 40, height / 2 + 30) is the icon's offset from the moved sticker's
        // centre. Dragging by twice that offset triples the distance in the same direction, which
        // means scale 3 with no turn: about 9 times the pixels, checked as more than 4.
        drag(z, 2 * (z[1] - mid - 40), 2 * (z[2] - view.getHeight() / 2 - 30));
        assertTrue(find(colour)[0] > 4 * moved[0]);

        drag(icon(R.drawable.sticker_ic_flip_white_18dp), 0, 0);
        int[] flipped = find(colour);
        // Mirroring about the sticker's centre at mid + 40 puts the text's centre right of it.
        assertTrue(flipped[1] > mid + 40);

        // After nextScreenBtn the view is expected to be locked: no close icon is drawn, and a
        // touch on the text is not consumed.
        activity.binding.nextScreenBtn.performClick();
        assertEquals(0, icon(R.drawable.sticker_ic_close_white_18dp)[0]);
        assertFalse(touch(ACTION_DOWN, flipped, 0, 0));
    }
}
