package norromex.women.girls.my.car.selfie.photo.frames.editor;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 6: text stickers through ApplyFrames' add_text dialog, colour picker and sticker_view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    private ApplyFrames activity;
    private View view;
    private Dialog dialog;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyFrames.class);
        activity = Robolectric.buildActivity(ApplyFrames.class, intent.putExtra("selectedType", 0)).setup().get();
        view = activity.binding.stickerView;
        activity.binding.textOpenBtn.performClick();
        dialog = ShadowDialog.getLatestDialog();
    }

    /** Count, x sum and y sum of the pixels of that colour in sticker_view as drawn. */
    private int[] find(int color) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        int[] r = new int[3];
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == color) {
                    r[0]++;
                    r[1] += x;
                    r[2] += y;
                }
        return r;
    }

    private int[] icon(int res) {
        Bitmap b = ((BitmapDrawable) activity.getDrawable(res)).getBitmap();
        return find(b.getPixel(b.getWidth() / 2, 3));
    }

    /** Touches at the centre of the found pixels, moved by f times (dx, dy). */
    private boolean touch(int action, int[] at, int dx, int dy, int f) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[1] / at[0] + f * dx, at[2] / at[0] + f * dy, 0));
    }

    private void drag(int[] at, int dx, int dy) {
        for (int f = 0; f < 2; f++) touch(f == 0 ? ACTION_DOWN : ACTION_MOVE, at, dx, dy, f);
        touch(ACTION_UP, at, dx, dy, 1);
    }

    private static void swatches(View v, List<View> out) {
        if (v.getClass() == View.class && v.hasOnClickListeners()) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            swatches(((ViewGroup) v).getChildAt(i), out);
    }

    /** Picks swatch 10 of 12 with "ok", then adds the text; returns the colour. */
    private int add(String text) {
        dialog.findViewById(R.id.btn_select_color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        swatches(picker.getWindow().getDecorView(), found);
        assertEquals(12, found.size());
        found.get(10).performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int colour = ((ColorDrawable) found.get(10).getBackground()).getColor();
        EditText et = dialog.findViewById(R.id.etText);
        assertEquals(colour, et.getCurrentTextColor());
        assertEquals(colour, et.getCurrentHintTextColor());
        et.setText(text);
        dialog.findViewById(R.id.tvAddText).performClick();
        assertFalse(dialog.isShowing());
        return colour;
    }

    @Test
    public void addsColouredTextAndDeletesIt() {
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
        int colour = add("L     ");
        int[] text = find(colour);
        int mid = view.getWidth() / 2;
        assertTrue(text[1] / text[0] < mid);
        assertFalse(touch(ACTION_DOWN, new int[]{1, 2, 2}, 0, 0, 0));

        drag(text, 40, 30);
        int[] moved = find(colour);
        assertEquals(text[1] / text[0] + 40, moved[1] / moved[0], 2);
        assertEquals(text[2] / text[0] + 30, moved[2] / moved[0], 2);

        int[] zoom = icon(R.drawable.sticker_ic_scale_white_18dp);
        drag(zoom, 2 * (zoom[1] / zoom[0] - mid - 40), 2 * (zoom[2] / zoom[0] - view.getHeight() / 2 - 30));
        assertTrue(find(colour)[0] > 4 * moved[0]);

        drag(icon(R.drawable.sticker_ic_flip_white_18dp), 0, 0);
        int[] flipped = find(colour);
        assertTrue(flipped[1] / flipped[0] > mid + 40);

        activity.binding.nextScreenBtn.performClick();
        assertEquals(0, icon(R.drawable.sticker_ic_close_white_18dp)[0]);
        assertFalse(touch(ACTION_DOWN, flipped, 0, 0, 0));
    }
}
