/*
 * Exercises the editor's photo controls: the retakeImage group that opens the camera or the
 * gallery, the permission check before either, the result handling that puts the photo into
 * imageFromUser, touch gestures on the photo and the flip button. The camera is faked by
 * registering a capture activity, and results are answered through ShadowActivity.receiveResult,
 * so no other app is needed. In retakeImage child 0 shows the choices, child 1 is the camera and
 * child 2 the gallery, and the helpers tap them in that order. Most tests grant PERMS first; the
 * permission test leaves them missing.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import static norromex.women.girls.my.car.selfie.photo.frames.editor.TestViews.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PhotoButtonTest {
    /**
     * The three permissions the screen must request together, in this order.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * A made-up gallery answer; no image exists behind it.
     */
    private static final Uri GALLERY_URI = Uri.parse("content://media/external/images/7");
    /**
     * A field initialiser runs for each test instance, so every test gets a new set-up editor on
     * type 0.
     */
    private final ApplyFrames activity = Robolectric.buildActivity(ApplyFrames.class,
            new Intent().putExtra("selectedType", 0)).setup().get();

    @Test
    public void cameraAndGalleryShowTheChosenPhoto() throws Exception {
        ShadowActivity.IntentForResult shot = startCamera();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera is handed a content URI from the app's ".provider" authority, backed by an
        // existing file in the external Pictures folder whose path is kept in imageFilePath.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        File file = new File(activity.imageFilePath);
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getParentFile());
        assertTrue(file.exists());

        // A cancelled capture must leave the photo view empty.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        assertNull(activity.binding.imageFromUser.getDrawable());

        // A 4 x 3 PNG is written into the camera's file, so a shown width of 4 proves the photo
        // was read from that file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, out);
        }
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(4, shownPhoto().getWidth());

        assertEquals(Intent.ACTION_PICK, pickFromGallery().getAction());
        // Robolectric's getBitmap just names the URI it got.
        assertTrue(shadowOf(shownPhoto()).getDescription().contains(GALLERY_URI.toString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = UnreadableGallery.class)
    public void aPhotoThatCannotBeReadLeavesTheEffectsWorking() {
        // The camera left its file empty, and the gallery's image cannot be opened.
        shadowOf(activity).receiveResult(startCamera().intent, Activity.RESULT_OK, null);
        // With an empty camera file and a gallery image that cannot be opened, the photo stays
        // null, and tapping an effect must not fail on it.
        pickFromGallery();
        activity.binding.filterOpenBtn.performClick();
        tapRow(activity.binding.effectRv, 1);
        assertNull(activity.binding.imageFromUser.getDrawable());
    }

    /** MediaStore as it answers for an image that cannot be opened. */
    @Implements(MediaStore.Images.Media.class)
    public static class UnreadableGallery {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Test
    public void missingPermissionsAreAskedForAndStartNothing() {
        // Without permissions the first tap still shows the choices, with the gallery button
        // visible, and asks for all three permissions at once.
        tap(0);
        assertEquals(View.VISIBLE, activity.binding.retakeImage.getChildAt(2).getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMS, request.requestedPermissions);
        // With camera and write storage denied the screen shows two toasts, the last asking to
        // grant permissions.
        activity.onRequestPermissionsResult(request.requestCode, PERMS, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED});
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please Grant Permissions", ShadowToast.getTextOfLatestToast());

        // The second tap hides the choices again; tapping child 0 then the gallery hides them too
        // and, with permissions still missing, starts no pick.
        tap(0);
        assertEquals(View.GONE, activity.binding.retakeImage.getChildAt(1).getVisibility());
        tap(0);
        tap(2);
        assertEquals(View.GONE, activity.binding.retakeImage.getChildAt(2).getVisibility());
        // Drains every started intent, so a pick started anywhere in the test is caught.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_PICK, i.getAction());
        }
    }

    @Test
    public void touchDragsZoomsAndRotatesThePhoto() {
        pickFromGallery();
        ImageView photo = activity.binding.imageFromUser;
        float[] v = new float[9];

        // One finger moved by (20, 40) translates the image matrix by exactly that.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        photo.getImageMatrix().getValues(v);
        assertEquals(20, v[Matrix.MTRANS_X], 0.01);
        assertEquals(40, v[Matrix.MTRANS_Y], 0.01);

        // Two fingers from 100 px apart at -90 degrees to 200 px at 0: scale 2, turn 90.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 100));
        // The second pointer joins at index 1 while the first stays down at (300, 100).
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 100, 300, 200));
        // The matrix holds scale times cos and sin of the turn: 2 × cos 90° = 0 in MSCALE_X and 2
        // × sin 90° = 2 in MSKEW_Y.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300, 100, 100, 100));
        photo.getImageMatrix().getValues(v);
        assertEquals(0, v[Matrix.MSCALE_X], 0.01);
        assertEquals(2, v[Matrix.MSKEW_Y], 0.01);
    }

    @Test
    public void flipMirrorsOnlyAChosenPhoto() {
        ImageView photo = activity.binding.imageFromUser;
        // Before a photo is chosen the flip button leaves scaleX at 1.
        activity.binding.imageFlipBtn.performClick();
        assertEquals(1f, photo.getScaleX(), 0);

        pickFromGallery();
        // Flipping mirrors the view with scaleX -1, and a second click turns it back.
        activity.binding.imageFlipBtn.performClick();
        assertEquals(-1f, photo.getScaleX(), 0);
        activity.binding.imageFlipBtn.performClick();
        assertEquals(1f, photo.getScaleX(), 0);
    }

    private void tap(int index) {
        activity.binding.retakeImage.getChildAt(index).performClick();
    }

    /**
     * Registers a fake camera activity with a default-category filter for ACTION_IMAGE_CAPTURE so
     * the screen finds a camera to launch, grants PERMS, then taps the choices and the camera
     * button and returns that launch.
     */
    private ShadowActivity.IntentForResult startCamera() {
        shadowOf(activity.getApplication()).grantPermissions(PERMS);
        ComponentName camera = new ComponentName("cam", "cam.Shoot");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
        tap(0);
        tap(1);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private Bitmap shownPhoto() {
        return ((BitmapDrawable) activity.binding.imageFromUser.getDrawable()).getBitmap();
    }

    /**
     * Grants PERMS, opens the gallery and answers its pick with GALLERY_URI; the pick intent is
     * returned so callers can check its action.
     */
    private Intent pickFromGallery() {
        shadowOf(activity.getApplication()).grantPermissions(PERMS);
        tap(0);
        tap(2);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(GALLERY_URI));
        return pick;
    }

    /**
     * Each x, y pair becomes one pointer whose id equals its index; the event has zero times, no
     * meta state, flags or source, and x and y precision 1.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        int[] ids = new int[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, ids, coords, 0, 1, 1, 0, 0, 0, 0);
    }
}
