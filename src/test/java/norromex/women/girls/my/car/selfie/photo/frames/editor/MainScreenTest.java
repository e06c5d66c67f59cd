/*
 * Covers the start screen: the bouncing start button that opens the frame-type chooser, the two
 * info buttons that swap the main panel for a text card, and the chain of dialogs on back press
 * leading to the developer page, the rating dialog or exit. Most tests share a fully set-up
 * activity; the bounce test builds its own that is only created. Each back press is followed by
 * clickDialogButton on the dialog it opened before the next step.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static norromex.women.girls.my.car.selfie.photo.frames.editor.TestViews.clickDialogButton;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void startButtonBouncesAndOpensFrameTypes() {
        // Only created, so the bounce has not run to its end and left the view yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.VISIBLE, activity.binding.mainConstraint.getVisibility());
        // The animation is still attached because only create has run.
        assertTrue(activity.binding.startBtn.getAnimation().getInterpolator() instanceof MyBounceInterpolator);

        activity.binding.startBtn.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseFrameTypeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void infoButtonsSwapThePanelForTheCard() {
        // Both info buttons fill the same card; only the title and text show which one was opened.
        activity.binding.howToUseBtn.performClick();
        assertEquals(View.GONE, activity.binding.mainConstraint.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.crd.getVisibility());
        assertEquals(activity.getString(R.string.how_to_use_title), activity.binding.crdTitle.getText().toString());
        assertEquals(activity.getString(R.string.how_to_use_info), activity.binding.crdTxt.getText().toString());

        // crdBack brings the main panel back and hides the card as GONE.
        activity.binding.crdBack.performClick();
        assertEquals(View.VISIBLE, activity.binding.mainConstraint.getVisibility());
        assertEquals(View.GONE, activity.binding.crd.getVisibility());

        activity.binding.privacyBtn.performClick();
        assertEquals(View.VISIBLE, activity.binding.crd.getVisibility());
        assertEquals(activity.getString(R.string.privacy_policy_title), activity.binding.crdTitle.getText().toString());
        assertEquals(activity.getString(R.string.privacy_policy_info), activity.binding.crdTxt.getText().toString());
    }

    @Test
    public void backOffersMoreAppsThenRatingThenExit() {
        // Positive on the first dialog opens the developer page in the store, built from the
        // acc_name string.
        activity.onBackPressed();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.acc_name),
                store.getDataString());

        activity.onBackPressed();
        // Neutral moves on to the rating dialog, whose positive opens the market: link for this
        // package.
        clickDialogButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(activity.getString(R.string.rateAppTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        // Two neutral clicks, past the first dialog and then the rating dialog, finish the
        // activity.
        clickDialogButton(AlertDialog.BUTTON_NEUTRAL);
        clickDialogButton(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeLinksWithoutAnAppShowTheirErrors() {
        // With checkActivities on, starting an intent no activity handles throws, and each store
        // link must then show its own error toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.onBackPressed();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.errorMoreApps), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        clickDialogButton(AlertDialog.BUTTON_NEUTRAL);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.errorRateApp), ShadowToast.getTextOfLatestToast());
    }
}
