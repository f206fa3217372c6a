/*
 * Drives the settings screen through Robolectric. It opens the screen from the home menu's
 * settings button, checks the art of the slide-order pair, and taps Random and Automatic. It then
 * reads both choices back from the default shared preferences and builds the screen anew to see
 * the active and disabled art swap over. Backgrounds are compared as the drawable resource ids
 * they were created from, looked up by name.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void choiceIsStoredAndTheOtherButtonOfThePairShowsActive() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the looper clock 1.1 s so that the first tap falls outside the debounce interval.
        TestSupport.idle(1100);
        menu.findViewById(R.id.imageButtonSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // The started intent is only checked, not run. A fresh SettingsActivity is built for the
        // screen it opens, and it shows Ordered as active, as on a fresh install.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(TestSupport.drawable("button_ordered_active_en"), TestSupport.backgroundOf(settings.findViewById(R.id.ibSlideOrderOrdered)));
        assertEquals(TestSupport.drawable("button_random_disabled_en"), TestSupport.backgroundOf(settings.findViewById(R.id.ibSlideOrderRandom)));

        settings.findViewById(R.id.ibSlideOrderRandom).performClick();
        assertEquals("Random", TestSupport.prefs().getString("SlideOrder", null));
        settings.findViewById(R.id.ibSlideSwipeTypeAutomatic).performClick();
        assertEquals("Automatic", TestSupport.prefs().getString("SlideSwipeType", null));

        // The tap recreates the screen, which reads the stored choice
        SettingsActivity redrawn = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(TestSupport.drawable("button_random_active_en"), TestSupport.backgroundOf(redrawn.findViewById(R.id.ibSlideOrderRandom)));
        assertEquals(TestSupport.drawable("button_ordered_disabled_en"), TestSupport.backgroundOf(redrawn.findViewById(R.id.ibSlideOrderOrdered)));
        assertEquals(TestSupport.drawable("button_automatic_active_en"), TestSupport.backgroundOf(redrawn.findViewById(R.id.ibSlideSwipeTypeAutomatic)));

        TestSupport.idle(1100);
        redrawn.findViewById(R.id.imageButtonMain).performClick();
        assertTrue(redrawn.isFinishing());
    }
}
