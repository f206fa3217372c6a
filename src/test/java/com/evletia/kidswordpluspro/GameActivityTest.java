/*
 * Robolectric tests of the quiz screen in the "farm" category. One test runs four questions with
 * one right and three wrong answers, one drags the pager and lets it snap back, and one runs with
 * sounds turned off. The tests read the shared GameState counters directly and wait for
 * GameState.buttonsEnabled to open, so each depends on the gate opening after the opening sounds.
 * TestSupport sets the sound lengths and advances the main looper.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.slides.GameItem;
import app.slides.GameState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private static final int[] ANSWERS = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4};

    @Before
    public void farmTopic() {
        GameState.category = "farm";
        TestSupport.soundLengths(300);
    }

    /** The page of the current question: its title's tag names the right picture. */
    static View currentPage(GameActivity game) {
        ViewPager pager = (ViewPager) game.findViewById(R.id.pager);
        String correct = game.gameItems.get(pager.getCurrentItem()).correctAnswer.replace(".png", "");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (correct.equals(page.findViewById(R.id.textViewTitle).getTag())) {
                return page;
            }
        }
        throw new AssertionError("no page for " + correct);
    }

    /**
     * Tries buttons 1 to 4 in order. It returns the first picture whose tag equals the title tag
     * when right is true, or differs from it when right is false.
     */
    static ImageView answer(View page, boolean right) {
        Object correct = page.findViewById(R.id.textViewTitle).getTag();
        for (int id : ANSWERS) {
            ImageView picture = page.findViewById(id);
            if (correct.equals(picture.getTag()) == right) {
                return picture;
            }
        }
        throw new AssertionError("no such answer");
    }

    /**
     * The resource id the drawable was created from, read through Robolectric's shadow.
     */
    static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void quizCountsRightAndWrongAnswersAndOpensTheScoreAfterTheLast() throws InterruptedException {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewPager pager = (ViewPager) game.findViewById(R.id.pager);
        assertEquals(4, game.gameItems.size());
        assertEquals(4, GameState.questionCount);
        // Answers open only after the first question's opening sounds, so a click before this
        // point would not be counted.
        TestSupport.waitFor(() -> GameState.buttonsEnabled);

        View page = currentPage(game);
        GameItem first = game.gameItems.get(0);
        assertEquals("Which is " + first.question + "?", ((TextView) page.findViewById(R.id.textViewTitle)).getText().toString());
        ImageView right = answer(page, true);
        right.performClick();
        // A right answer shows the tick at once.
        assertEquals(R.drawable.button_tick, imageOf(right));
        assertEquals(1, GameState.correctCount);
        // Answers are closed until the next question's sounds are over
        answer(page, false).performClick();
        assertEquals(0, GameState.wrongCount);
        // After 1000 ms the tick gives way to the picture again, and the pager is on page 1.
        TestSupport.idle(1000);
        assertEquals(TestSupport.drawable(first.correctAnswer.replace(".png", "")), imageOf(right));
        assertEquals(1, pager.getCurrentItem());

        // Questions 2 to 4 are answered wrong. After the last one's delay, the score screen is
        // started.
        for (int question = 1; question < 4; question++) {
            TestSupport.waitFor(() -> GameState.buttonsEnabled);
            ImageView wrong = answer(currentPage(game), false);
            wrong.performClick();
            // A wrong answer shows the cross image until the 1000 ms delay has passed.
            assertEquals(R.drawable.button_exit, imageOf(wrong));
            TestSupport.idle(1000);
            assertNotEquals(R.drawable.button_exit, imageOf(wrong));
        }
        assertEquals(1, GameState.correctCount);
        assertEquals(3, GameState.wrongCount);
        Intent score = shadowOf(game).getNextStartedActivity();
        assertEquals(GameScoreActivity.class.getName(), score.getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void aDragThatSnapsBackToTheSamePageLeavesTheAnswersOpen() throws InterruptedException {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewPager pager = (ViewPager) game.findViewById(R.id.pager);
        TestSupport.waitFor(() -> GameState.buttonsEnabled);
        // A fake drag with no movement leaves the pager on page 0, so no page change closes the
        // answers.
        pager.beginFakeDrag();
        pager.endFakeDrag();
        TestSupport.idle(0);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(GameState.buttonsEnabled);
        assertTrue(game.findCachedView(R.id.imageButton1).isEnabled());
    }

    @Test
    public void withSoundsClosedAnswersOpenAtOnceAndAfterEachPageTurn() {
        // With both sound preferences set to "Closed" there are no sounds to wait for, and the
        // answers open as soon as the looper runs.
        TestSupport.prefs().edit().putString("SlideSounds", "Closed").putString("SlideSwipeSound", "Closed").commit();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        TestSupport.idle(0);
        assertTrue(GameState.buttonsEnabled);
        answer(currentPage(game), true).performClick();
        TestSupport.idle(1000);
        // At 1000 ms the page has turned and the answers are closed again. They open 250 ms later.
        assertEquals(false, GameState.buttonsEnabled);
        TestSupport.idle(250);
        assertTrue(GameState.buttonsEnabled);
    }
}
