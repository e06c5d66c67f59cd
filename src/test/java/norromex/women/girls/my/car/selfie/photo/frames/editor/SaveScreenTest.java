/*
 * Follows the picture from the editor to the save screen, then checks that screen's border editor,
 * saving, sharing and back dialog. The editor test runs with native graphics so pixels can be
 * searched for the close handle's colour; the snapshot passes through MyBitmap's static transfer
 * slot and must be the very bitmap the save screen shows. Saving needs storage permissions
 * granted, and sharing expects a prior save and the BitmapPath it leaves.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static norromex.women.girls.my.car.selfie.photo.frames.editor.TestViews.clickDialogButton;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowGradientDrawable;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nextSnapshotsTheFrameLayoutWithoutHandlesIntoTheSaveScreen() {
        Intent intent = new Intent().putExtra("selectedType", 0);
        ApplyFrames editor = Robolectric.buildActivity(ApplyFrames.class, intent).setup().get();
        // Adds the first sticker, which comes up in edit and draws its handles.
        editor.onClickSticker(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker's close handle, drawn while it is in edit.
        int handle = Color.rgb(211, 47, 47);
        // The live layout shows the handle, so its absence from the snapshot below shows the
        // snapshot is taken without the handles.
        assertTrue(contains(TestViews.draw(editor.binding.frameLayout), handle));
        editor.binding.nextScreenBtn.performClick();

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveScreen.class.getName(), next.getComponent().getClassName());
        // The snapshot is read from the static slot after the click, and it must have the frame
        // layout's size.
        Bitmap shot = MyBitmap.getBitmap_transfer();
        assertEquals(editor.binding.frameLayout.getWidth(), shot.getWidth());
        assertEquals(editor.binding.frameLayout.getHeight(), shot.getHeight());
        SaveScreen save = Robolectric.buildActivity(SaveScreen.class, next).setup().get();
        assertFalse(contains(shot, handle));
        // assertSame, so the save screen shows that very bitmap, not a copy.
        assertSame(shot, ((BitmapDrawable) save.binding.imageToSave.getDrawable()).getBitmap());

        // Both the back button and the system back finish the editor without asking; a second
        // editor is built for onBackPressed since the first is already finishing.
        editor.binding.backBtn.performClick();
        assertTrue(editor.isFinishing());
        ApplyFrames other = Robolectric.buildActivity(ApplyFrames.class, intent).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void borderFollowsTheWidthBarAndThePickedColour() {
        SaveScreen save = Robolectric.setupActivity(SaveScreen.class);
        save.binding.borderOpenBtn.performClick();
        assertEquals(View.VISIBLE, save.binding.borderEditor.getVisibility());
        save.binding.borderOpenBtn.performClick();
        assertEquals(View.INVISIBLE, save.binding.borderEditor.getVisibility());

        // Width 21 gives a 21 px stroke in black by default and pads the image 10 px on the left.
        save.binding.borderWidthBar.setProgress(21);
        ShadowGradientDrawable border = shadowOf((GradientDrawable) save.binding.border.getBackground());
        assertEquals(21, border.getStrokeWidth());
        assertEquals(Color.BLACK, border.getStrokeColor());
        assertEquals(10, save.binding.imageToSave.getPaddingLeft());

        // The picker opens on white, so "ok" at once picks white.
        save.binding.borderColorBtn.performClick();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.WHITE, border.getStrokeColor());
        // Picking a colour keeps the width the bar set.
        assertEquals(21, border.getStrokeWidth());
    }

    @Test
    public void saveNeedsStorageThenSavesAndShares() {
        SaveScreen save = Robolectric.setupActivity(SaveScreen.class);
        // Sharing before any save only toasts not_saved and starts nothing.
        save.binding.shareImgBtn.performClick();
        assertEquals(save.getString(R.string.not_saved), ShadowToast.getTextOfLatestToast());

        // Without storage permission a save requests it with code 1002 and saves nothing.
        save.binding.saveImgBtn.performClick();
        assertEquals(1002, shadowOf(save).getLastRequestedPermission().requestCode);
        assertFalse(save.saved);
        // Robolectric records the permission request as a started activity, so it is drained here
        // before the share intent is read.
        shadowOf(save).getNextStartedActivity(); // the permission request

        shadowOf(save.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With permissions granted the save succeeds, sets saved and keeps BitmapPath, a URI
        // string that share then sends as EXTRA_STREAM along with text naming the app.
        save.binding.saveImgBtn.performClick();
        assertEquals("Photo Saved!", ShadowToast.getTextOfLatestToast());
        assertTrue(save.saved);

        save.binding.shareImgBtn.performClick();
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(save.BitmapPath), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(save.getString(R.string.app_name)));

        // After a save, back finishes at once with no dialog.
        save.onBackPressed();
        assertTrue(save.isFinishing());
    }

    @Test
    public void aSaveThatThrowsShowsTheFailure() {
        SaveScreen save = Robolectric.setupActivity(SaveScreen.class);
        shadowOf(save.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A layout with no size has no drawing cache to copy.
        save.binding.frameLayout.layout(0, 0, 0, 0);
        // The save fails on the empty layout, and the screen must report the failure toast rather
        // than crash.
        save.binding.saveImgBtn.performClick();
        assertEquals("Photo could not be saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backBeforeASaveAsksFirst() {
        SaveScreen save = Robolectric.setupActivity(SaveScreen.class);
        // Before any save both the back button and the system back ask first; neutral stays,
        // positive leaves.
        save.binding.backBtn.performClick();
        clickDialogButton(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(save.isFinishing());

        save.onBackPressed();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(save.isFinishing());
    }

    /**
     * Compares the packed ARGB int exactly, so pixels blended at the handle's edge do not count;
     * one pixel of the exact colour is enough.
     */
    private static boolean contains(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
