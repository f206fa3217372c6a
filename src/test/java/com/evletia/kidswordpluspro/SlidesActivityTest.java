/*
 * Runs SlidesActivity on the farm topic with every sound faked at 300 ms. openSlides keeps driving
 * the looper until the progress overlay turns INVISIBLE, because loading goes on while the looper
 * waits. page finds a laid-out pager child by its title rather than by its index. The tests then
 * tap page and screen buttons and read the pager position, the stored swipe type and the started
 * intents.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.slides.GameState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidesActivityTest {

    @Before
    public void farmTopic() {
        // Set before each test because the loaders read this static field as well as the SlideType
        // extra.
        GameState.category = "farm";
        // The media info provider is static on ShadowMediaPlayer, so every player the activity
        // creates reports 300 ms.
        TestSupport.soundLengths(300);
    }

    static SlidesActivity openSlides() throws InterruptedException {
        SlidesActivity slides = Robolectric.buildActivity(SlidesActivity.class,
                new Intent().putExtra("SlideType", "farm")).setup().get();
        TestSupport.waitFor(() -> slides.findViewById(R.id.clProggressBar).getVisibility() == View.INVISIBLE);
        return slides;
    }

    /** The page of the pager that shows the given title. */
    static View page(ViewPager pager, String title) {
        // Only pages the pager has laid out are its children, so the title sought must be the
        // current page or a neighbour of it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.textViewTitle)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + title);
    }

    @Test
    public void topicsSlidesLoadAndNextAndBackTurnThePages() throws InterruptedException {
        SlidesActivity slides = openSlides();
        ViewPager pager = slides.pager;
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Cow is page 0. Its sound button must play farm_cow_sound through soundPoolObjectSounds,
        // which the SoundPool shadow records.
        page(pager, "Cow").findViewById(R.id.imageButtonObjectSound).performClick();
        assertTrue(shadowOf(slides.soundPoolObjectSounds).wasResourcePlayed(R.raw.farm_cow_sound));

        page(pager, "Cow").findViewById(R.id.imageButtonNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        // One second of clock is enough for a second tap to count, as the debounce test shows.
        TestSupport.idle(1000);
        page(pager, "Sheep").findViewById(R.id.imageButtonBack).performClick();
        assertEquals(0, pager.getCurrentItem());

        TestSupport.idle(1100);
        slides.findViewById(R.id.imageButtonMain).performClick();
        assertTrue(slides.isFinishing());
    }

    @Test
    public void timerButtonSwitchesTheSwipeTypeAndReopensTheSlides() throws InterruptedException {
        SlidesActivity slides = openSlides();
        TestSupport.idle(1100);
        slides.findViewById(R.id.imageButtonTimer).performClick();
        assertEquals("Automatic", TestSupport.prefs().getString("SlideSwipeType", null));
        // The timer tap writes the flipped swipe type, restarts the same SlideType and finishes
        // this screen. The reopened intent is then built to check the flip back to Manual.
        Intent reopened = shadowOf(slides).getNextStartedActivity();
        assertEquals(SlidesActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("farm", reopened.getStringExtra("SlideType"));
        assertTrue(slides.isFinishing());

        SlidesActivity automatic = Robolectric.buildActivity(SlidesActivity.class, reopened).setup().get();
        TestSupport.waitFor(() -> automatic.findViewById(R.id.clProggressBar).getVisibility() == View.INVISIBLE);
        TestSupport.idle(1100);
        automatic.findViewById(R.id.imageButtonTimer).performClick();
        assertEquals("Manual", TestSupport.prefs().getString("SlideSwipeType", null));
    }

    @Test
    public void automaticSwipeCountsDownAndTurnsThePage() throws InterruptedException {
        TestSupport.prefs().edit().putString("SlideSwipeType", "Automatic").commit();
        SlidesActivity slides = openSlides();
        assertEquals(View.VISIBLE, slides.findViewById(R.id.textViewTimerCounter).getVisibility());
        assertEquals(0, slides.pager.getCurrentItem());
        // In automatic mode, 4.1 s of looper time turns exactly one page, so two such waits reach
        // page 2.
        TestSupport.idle(4100);
        assertEquals(1, slides.pager.getCurrentItem());
        TestSupport.idle(4100);
        assertEquals(2, slides.pager.getCurrentItem());
    }
}
