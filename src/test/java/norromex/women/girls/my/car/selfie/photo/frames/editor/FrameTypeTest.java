/*
 * Checks the frame-type chooser: each of its four cards must start ApplyFrames carrying its own
 * index as "selectedType". The loop keeps the last started intent, so the editor is built exactly
 * as the chooser launched it and must open on type 3 showing frames3/frame1.png. The back button
 * must finish the chooser.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTypeTest {

    @Test
    public void eachCardOpensTheEditorOnItsType() throws Exception {
        ChooseFrameTypeActivity activity = Robolectric.setupActivity(ChooseFrameTypeActivity.class);
        View[] cards = {activity.binding.crd0, activity.binding.crd1, activity.binding.crd2, activity.binding.crd3};
        Intent intent = null;
        for (int type = 0; type < cards.length; type++) {
            cards[type].performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own launch.
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ApplyFrames.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("selectedType", -1));
        }

        ApplyFrames editor = Robolectric.buildActivity(ApplyFrames.class, intent).setup().get();
        // The intent kept from the loop is the one from card 3.
        assertEquals(3, editor.frameType);
        // The start frame is index 1 of the chosen type.
        assertTrue(((BitmapDrawable) editor.binding.frame.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeStream(editor.getAssets().open("frames3/frame1.png"))));

        activity.binding.backBtn.performClick();
        assertTrue(activity.isFinishing());
    }
}
