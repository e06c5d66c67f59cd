package norromex.women.girls.my.car.selfie.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTypeTest {

    @Test
    public void eachCardOpensTheEditorOnItsType() {
        ChooseFrameTypeActivity activity = Robolectric.setupActivity(ChooseFrameTypeActivity.class);
        View[] cards = {activity.binding.crd0, activity.binding.crd1, activity.binding.crd2, activity.binding.crd3};
        Intent intent = null;
        for (int type = 0; type < cards.length; type++) {
            cards[type].performClick();
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ApplyFrames.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("selectedType", -1));
        }

        ApplyFrames editor = Robolectric.buildActivity(ApplyFrames.class, intent).setup().get();
        assertEquals(3, editor.frameType);
        assertNotNull(editor.binding.frame.getDrawable());

        activity.binding.backBtn.performClick();
        assertTrue(activity.isFinishing());
    }
}
