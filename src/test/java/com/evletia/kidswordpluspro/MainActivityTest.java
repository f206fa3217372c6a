/*
 * Robolectric test of the main menu's topic buttons. A tap opens the topic screen with its
 * ButtonType extra. Further taps are ignored until the menu resumes, and back does not close the
 * menu.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void topicButtonOpensItsScreenOnceUntilTheMenuResumes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        // A fresh run uses English, so the farm button shows its "_en" image.
        assertEquals(TestSupport.drawable("main_button_farm_en"), TestSupport.backgroundOf(menu.findViewById(R.id.buttonFarm)));
        TestSupport.idle(1100);

        menu.findViewById(R.id.buttonFarm).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(HomePageProfessionsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("farm", opened.getStringExtra("ButtonType"));

        // Past the debounce interval, but the menu has not resumed yet
        TestSupport.idle(1100);
        menu.findViewById(R.id.buttonMyHome).performClick();
        // Nothing is started, because the menu stays locked after opening one screen.
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Pausing and resuming unlocks the buttons again.
        controller.pause().resume();
        TestSupport.idle(1100);
        menu.findViewById(R.id.buttonMyHome).performClick();
        opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(HomePageMyHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("my_home", opened.getStringExtra("ButtonType"));

        // Back is ignored, so the menu does not finish.
        menu.onBackPressed();
        assertTrue(!menu.isFinishing());
    }
}
