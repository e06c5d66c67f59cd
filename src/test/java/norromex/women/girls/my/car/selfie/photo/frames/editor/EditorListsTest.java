/*
 * Drives the editor's frame, effect and adjustment panels under Robolectric with native graphics,
 * so the bitmaps the views show hold real pixels that can be compared. Each test starts
 * ApplyFrames through start with a "selectedType" extra, opens a panel with its button, taps list
 * rows with TestViews.tapRow and compares what the frame or photo ImageView shows against assets
 * decoded by asset. Effects and adjustments only have something to act on once a photo is in
 * place, so those tests first feed one in with pickPhoto, which writes a PNG to the cache and
 * replays the camera result.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import static norromex.women.girls.my.car.selfie.photo.frames.editor.TestViews.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * ApplyFrames' frame, effect and adjustment lists, started as the type list starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorListsTest {

    /**
     * The intent uses the application context, and setup runs create, start and resume, so binding
     * is filled and the views are laid out before a test clicks anything.
     */
    private ApplyFrames start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyFrames.class)
                .putExtra("selectedType", type);
        return Robolectric.buildActivity(ApplyFrames.class, intent).setup().get();
    }

    private static Bitmap asset(String path) throws Exception {
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path));
    }

    /**
     * Casts straight to BitmapDrawable, so it fits only views the editor fills from bitmaps; after
     * row 0 of the frame list the frame test expects a drawable whose bitmap is null.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Picks a one-colour photo through the camera result path, returned as the app decodes it. */
    private static Bitmap pickPhoto(ApplyFrames activity) throws Exception {
        // A 20 x 20 photo of one colour, so any pixel, such as (5, 5), stands for the whole photo
        // however the app decodes or scales it.
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(activity.getCacheDir(), "photo.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(file.toPath(), png.toByteArray());
        // imageFilePath is set before the result is replayed because the camera result path reads
        // the photo from that file; the data intent is null.
        activity.imageFilePath = file.getAbsolutePath();
        activity.onActivityResult(1111, Activity.RESULT_OK, null);
        // The file is decoded again rather than returning photo, so expected pixels go through the
        // same PNG round trip as the shown ones.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Test
    public void frameListTogglesAndTappedFrameShows() throws Exception {
        // Type 1 takes its frames from frames1, so row 3 must match frames1/frame3.png.
        ApplyFrames activity = start(1);
        activity.binding.frameOpenBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.frameRv.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.changeFrameTypeBtn.getVisibility());

        tapRow(activity.binding.frameRv, 3);
        assertTrue(shown(activity.binding.frame).sameAs(asset("frames1/frame3.png")));
        // Row 0 is the "no frame" row.
        tapRow(activity.binding.frameRv, 0);
        assertNull(shown(activity.binding.frame));

        // The open button toggles, and a second click hides the list and the type button as
        // INVISIBLE rather than GONE.
        activity.binding.frameOpenBtn.performClick();
        assertEquals(View.INVISIBLE, activity.binding.frameRv.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.changeFrameTypeBtn.getVisibility());
    }

    @Test
    public void frameTypeDialogSwitchesTypeAndList() throws Exception {
        ApplyFrames activity = start(0);
        activity.binding.frameOpenBtn.performClick();
        activity.binding.changeFrameTypeBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Picking type 3 closes the dialog and shows frame1 of frames3 at once, although the
        // screen started on type 0; later rows read from the new folder.
        dialog.findViewById(R.id.cft_frame3).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shown(activity.binding.frame).sameAs(asset("frames3/frame1.png")));
        tapRow(activity.binding.frameRv, 2);
        assertTrue(shown(activity.binding.frame).sameAs(asset("frames3/frame2.png")));
    }

    @Test
    public void effectOverlaysPhotoOnlyOnceChosenAndNoneRestoresIt() throws Exception {
        ApplyFrames activity = start(0);
        activity.binding.filterOpenBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.effectRv.getVisibility());
        // With no photo chosen an effect leaves the photo view empty.
        tapRow(activity.binding.effectRv, 2);
        assertNull(activity.binding.imageFromUser.getDrawable());

        Bitmap photo = pickPhoto(activity);
        tapRow(activity.binding.effectRv, 2);
        // The expected colour comes from the same static overlay the editor uses, and it must
        // differ from the photo's colour so an applied effect can be told from none.
        int expected = ApplyFrames.overlay(photo, asset("effects/effect2.png")).getPixel(5, 5);
        assertNotEquals(photo.getPixel(5, 5), expected);
        assertEquals(expected, shown(activity.binding.imageFromUser).getPixel(5, 5));

        // Row 0 gives back the photo's own pixel.
        tapRow(activity.binding.effectRv, 0);
        assertEquals(photo.getPixel(5, 5), shown(activity.binding.imageFromUser).getPixel(5, 5));
    }

    @Test
    public void adjustmentBarsRecomputePhotoWithAllThreeValues() throws Exception {
        ApplyFrames activity = start(0);
        activity.binding.brightnessContrastOpenBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.imageAdjustment.getVisibility());

        Bitmap photo = pickPhoto(activity);
        activity.binding.brightnessBar.setProgress(120);
        activity.binding.contrastBar.setProgress(50);
        activity.binding.saturationBar.setProgress(30);
        // The expected pixel is computed once from the original photo with values for all three
        // bars, so a result built from the last bar moved alone, or stacked on an earlier result,
        // would not match.
        int expected = ApplyFrames.enhanceImage(photo, 0.5f, 51f, 0.3f).getPixel(5, 5);
        assertEquals(expected, shown(activity.binding.imageFromUser).getPixel(5, 5));
    }
}
