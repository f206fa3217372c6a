/*
 * Robolectric tests of the score screen. Each test writes GameState's counters and then builds the
 * screen. The tests check the digit images, the stars that appear over time, the share chooser,
 * and the refresh and main buttons.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.slides.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScoreActivityTest {

    /**
     * The counters are set before the activity is built, because the tests expect the screen to
     * show them.
     */
    static GameScoreActivity score(int right, int wrong, int questions) {
        GameState.correctCount = right;
        GameState.wrongCount = wrong;
        GameState.questionCount = questions;
        return Robolectric.buildActivity(GameScoreActivity.class).setup().get();
    }

    static int stars(Activity screen) {
        // Advancing the looper 5000 ms lets every delayed star reveal run before the visible stars
        // are counted.
        TestSupport.idle(5000);
        int shown = 0;
        for (int id : new int[] {R.id.imageViewLeftStar, R.id.imageViewCenterStar, R.id.imageViewRightStar}) {
            if (screen.findViewById(id).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        return shown;
    }

    static void assertDigit(Activity screen, int id, int digit) {
        assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        // The digit's background must be the drawable named "number" followed by the digit, so 7
        // means "number7".
        assertEquals(TestSupport.drawable("number" + digit), TestSupport.backgroundOf(screen.findViewById(id)));
    }

    @Test
    public void scoreShowsTheCountsAndTheStarsOfTheirBand() {
        // 10 right puts 0 in slot 1 and 1 in slot 2, because slot 1 holds the ones place. Slot 3
        // stays invisible because 10 has only two digits.
        GameScoreActivity screen = score(10, 2, 12);
        assertDigit(screen, R.id.imageViewCorrectNumber1, 0);
        assertDigit(screen, R.id.imageViewCorrectNumber2, 1);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.imageViewCorrectNumber3).getVisibility());
        assertDigit(screen, R.id.imageViewWrongNumber1, 2);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.imageViewWrongNumber2).getVisibility());

        // 10 of 12 falls in the two-star band, which shows the left and centre stars.
        assertEquals(2, stars(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewLeftStar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewCenterStar).getVisibility());
        assertTrue(shadowOf(screen.coinSoundPool).wasResourcePlayed(R.raw.effect_coin));

        screen.findViewById(R.id.imageButtonShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Advancing 1100 ms takes the clock past the buttons' debounce interval before the tap.
        TestSupport.idle(1100);
        screen.findViewById(R.id.imageButtonScoreRefresh).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // For a fresh screen, only the finishing after the main button is checked.
        GameScoreActivity again = score(1, 3, 4);
        TestSupport.idle(1100);
        again.findViewById(R.id.imageButtonScoreMain).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void digitsAreLaidRightToLeft() {
        // 123 wrong fills slots 1 to 3 with 3, 2 and 1. 7 right uses slot 1 only.
        GameScoreActivity screen = score(7, 123, 130);
        assertDigit(screen, R.id.imageViewCorrectNumber1, 7);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.imageViewCorrectNumber2).getVisibility());
        assertDigit(screen, R.id.imageViewWrongNumber1, 3);
        assertDigit(screen, R.id.imageViewWrongNumber2, 2);
        assertDigit(screen, R.id.imageViewWrongNumber3, 1);

        screen = score(456, 38, 494);
        assertDigit(screen, R.id.imageViewCorrectNumber1, 6);
        assertDigit(screen, R.id.imageViewCorrectNumber2, 5);
        assertDigit(screen, R.id.imageViewCorrectNumber3, 4);
        assertDigit(screen, R.id.imageViewWrongNumber1, 8);
        assertDigit(screen, R.id.imageViewWrongNumber2, 3);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.imageViewWrongNumber3).getVisibility());
    }

    @Test
    public void starBandsAreSixthsOfTheQuestions() {
        // With 12 questions, each band is two questions wide: 0 to 2 right give 0 stars, 3 to 6
        // give 1, 7 to 10 give 2, and 11 to 12 give 3. The pairs test both edges of each band.
        int[][] rightAndStars = {{0, 0}, {2, 0}, {3, 1}, {6, 1}, {7, 2}, {10, 2}, {11, 3}, {12, 3}};
        for (int[] pair : rightAndStars) {
            assertEquals("right answers " + pair[0], pair[1], stars(score(pair[0], 12 - pair[0], 12)));
        }
    }
}
