/*
 * Plays one opening sound of the quiz when run. The id given at construction picks the step, and
 * the sounds come from GameActivity's pools.
 */
package unnamed;

import app.slides.GameState;

import com.evletia.kidswordpluspro.GameActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred step of the quiz's opening sounds, posted by GameStartTask. 0 plays the swipe effect,
 * 1 the question prefix (not in the "clocks" category) and 2 the first question's word.
 */
public final class GameStartAction implements Runnable {
    public final int actionId;
    public final GameActivity activity;

    @Override
    public final void run() {
        // Ids outside 0..2 end in an exception from throw null.
        switch (this.actionId) {
            case 0:
                GameActivity.playEffectSound(this.activity);
                return;
            case 1:
                // In the "clocks" category this step plays nothing, so only the swipe effect and
                // the word are heard.
                if (!Intrinsics.areEqual(GameState.category, "clocks"))
                    GameActivity.playSecondaryEffect(this.activity);
                return;
            case 2:
                // Sound id 1 is the word of gameItems index 0, the first page.
                GameActivity.playSoundEffect(this.activity, 1);
                return;
            default:
                throw null;
        }
    }

    public GameStartAction(int actionId, GameActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
