/*
 * Robolectric tests of the language panel on the topic screens. The header flag and the overlay
 * open and close the panel. Choosing a language writes it to the preferences under the key "en",
 * and the next build of the screen appears in that language. The main menu is built first and
 * resumed at the end, to check that it picks up the new language.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LanguagePanelTest {

    /**
     * The panel and its overlay are expected to share one visibility at every check.
     */
    private static void assertPanel(Activity screen, int visibility) {
        assertEquals(visibility, screen.findViewById(R.id.rlLangPanel).getVisibility());
        assertEquals(visibility, screen.findViewById(R.id.ivOverlay).getVisibility());
    }

    private static void tap(Activity screen, int id) {
        // Waits past the click debounce before each tap, so every tap in a row counts.
        TestSupport.idle(1100);
        screen.findViewById(id).performClick();
    }

    @Test
    public void choosingTurkishRebuildsTheScreenAndTheMenuInIt() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        // The ButtonType extra "flags" picks the topic the professions screen shows.
        Intent flags = new Intent().putExtra("ButtonType", "flags");
        ActivityController<HomePageProfessionsActivity> controller = Robolectric.buildActivity(HomePageProfessionsActivity.class, flags).setup();
        HomePageProfessionsActivity screen = controller.get();
        assertPanel(screen, View.INVISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ibLangEn).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ibLangPanelTr).getVisibility());

        tap(screen, R.id.ibLangEn);
        assertPanel(screen, View.VISIBLE);
        // Tapping the overlay closes the panel without a choice.
        screen.findViewById(R.id.ivOverlay).performClick();
        assertPanel(screen, View.INVISIBLE);
        tap(screen, R.id.ibLangEn);
        assertPanel(screen, View.VISIBLE);

        tap(screen, R.id.ibLangPanelTr);
        assertEquals("tr", TestSupport.prefs().getString("en", null));
        // A new screen is built to see the stored choice. The Turkish header flag shows, the
        // English one is hidden, and the topic button uses its "_tr" image.
        screen = Robolectric.buildActivity(HomePageProfessionsActivity.class, flags).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ibLangTr).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ibLangEn).getVisibility());
        assertEquals(TestSupport.drawable("button_main_flags_tr"), TestSupport.backgroundOf(screen.findViewById(R.id.imageButtonProfessions)));

        // After a pause and a resume, the menu shows its buttons in the stored language.
        menu.pause().resume();
        assertEquals(TestSupport.drawable("main_button_flags_tr"), TestSupport.backgroundOf(menu.get().findViewById(R.id.buttonFlags)));
    }

    @Test
    public void headerFlagTogglesThePanelOnEveryTopicScreenAndTheChoiceIsStored() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(HomePageMyHomeActivity.class, HomePageMySchoolActivity.class)) {
            // Each screen starts from English, so both screens test the same switch.
            TestSupport.prefs().edit().putString("en", "en").commit();
            Activity screen = Robolectric.buildActivity(type, new Intent().putExtra("ButtonType", "my_home")).setup().get();
            assertPanel(screen, View.INVISIBLE);
            tap(screen, R.id.ibLangEn);
            assertPanel(screen, View.VISIBLE);
            tap(screen, R.id.ibLangEn);
            assertPanel(screen, View.INVISIBLE);
            tap(screen, R.id.ibLangEn);
            // The panel is opened again by the tap above, then closed with the overlay.
            screen.findViewById(R.id.ivOverlay).performClick();
            assertPanel(screen, View.INVISIBLE);
            tap(screen, R.id.ibLangEn);
            assertPanel(screen, View.VISIBLE);

            // Tapping a language's text row chooses it just as its flag does.
            tap(screen, R.id.textViewLangPanelTr);
            assertEquals("tr", TestSupport.prefs().getString("en", null));
            screen = Robolectric.buildActivity(type, new Intent().putExtra("ButtonType", "my_home")).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ibLangTr).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewLangPanelEn).getVisibility());
            // Switches back to English from the rebuilt screen.
            tap(screen, R.id.ibLangPanelEn);
            assertEquals("en", TestSupport.prefs().getString("en", null));
        }
    }
}
