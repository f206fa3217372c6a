/*
 * Opens each topic screen with a ButtonType extra. It checks that the screen sets
 * GameState.category, starts SlidesActivity with the right SlideType or starts GameActivity, and
 * finishes on its main button. After one start, each screen holds a flag that blocks further
 * starts. The tests set that flag back to false by hand between taps, and its name and type differ
 * per screen.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.slides.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

    private static <T extends Activity> T open(Class<T> screen, String buttonType) {
        // The looper idles 1.1 s after setup before the screen is handed back.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("ButtonType", buttonType)).setup().get();
        TestSupport.idle(1100);
        return activity;
    }

    private static Intent tap(Activity activity, int id) {
        // Each tap first waits out the debounce. A null result means that no activity was started.
        TestSupport.idle(1100);
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void singleTopicScreenOpensItsOwnSlidesAndTheQuiz() {
        HomePageProfessionsActivity flags = open(HomePageProfessionsActivity.class, "flags");
        assertEquals("flags", GameState.category);
        // The flags topic runs on HomePageProfessionsActivity, and its button art follows the
        // ButtonType.
        assertEquals(TestSupport.drawable("button_main_flags_en"), TestSupport.backgroundOf(flags.findViewById(R.id.imageButtonProfessions)));

        Intent slides = tap(flags, R.id.imageButtonProfessions);
        assertEquals(SlidesActivity.class.getName(), slides.getComponent().getClassName());
        assertEquals("flags", slides.getStringExtra("SlideType"));
        // Nothing else opens until the screen resumes
        assertNull(tap(flags, R.id.imageButtonGame));

        // Setting the flag back to false lets the next tap start an activity without a resume.
        flags.isNavigating = Boolean.FALSE;
        assertEquals(GameActivity.class.getName(), tap(flags, R.id.imageButtonGame).getComponent().getClassName());
        flags.isNavigating = Boolean.FALSE;
        // Only the finishing of the screen is checked, not any intent the main button starts.
        tap(flags, R.id.imageButtonMain);
        assertTrue(flags.isFinishing());
    }

    @Test
    public void myHomeScreenOpensItsThreeSlideTypesAndTheQuiz() {
        HomePageMyHomeActivity home = open(HomePageMyHomeActivity.class, "my_home");
        assertEquals("my_home", GameState.category);
        assertEquals("household_goods", tap(home, R.id.imageButtonHouseholdGoods).getStringExtra("SlideType"));
        home.clickLocked = Boolean.FALSE;
        assertEquals("office_stuffs", tap(home, R.id.imageButtonOfficeStuff).getStringExtra("SlideType"));
        home.clickLocked = Boolean.FALSE;
        assertEquals("clothes", tap(home, R.id.imageButtonClothes).getStringExtra("SlideType"));
        home.clickLocked = Boolean.FALSE;
        assertEquals(GameActivity.class.getName(), tap(home, R.id.imageButtonGame).getComponent().getClassName());
        home.clickLocked = Boolean.FALSE;
        tap(home, R.id.imageButtonMain);
        assertTrue(home.isFinishing());
    }

    @Test
    public void mySchoolScreenOpensItsThreeSlideTypesAndTheQuiz() {
        HomePageMySchoolActivity school = open(HomePageMySchoolActivity.class, "my_school");
        assertEquals("my_school", GameState.category);
        assertEquals("alphabet", tap(school, R.id.imageButtonAlphabet).getStringExtra("SlideType"));
        // Here the flag is a primitive boolean, while the other two screens use Boolean fields.
        school.navigationLocked = false;
        assertEquals("mathematics", tap(school, R.id.imageButtonMathematics).getStringExtra("SlideType"));
        school.navigationLocked = false;
        assertEquals("colors", tap(school, R.id.imageButtonColors).getStringExtra("SlideType"));
        school.navigationLocked = false;
        assertEquals(GameActivity.class.getName(), tap(school, R.id.imageButtonGame).getComponent().getClassName());
        school.navigationLocked = false;
        tap(school, R.id.imageButtonMain);
        assertTrue(school.isFinishing());
    }
}
