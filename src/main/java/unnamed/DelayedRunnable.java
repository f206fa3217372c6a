/*
 * Runs one sound step of SlidesActivity when it is posted. The constructor fixes the step, and run
 * plays it through the activity.
 */
package unnamed;

import com.evletia.kidswordpluspro.SlidesActivity;

/**
 * Deferred sound of the slides screen, posted once the pager is set up: 0 plays the swipe effect
 * and 1 the first slide's word sound.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * 0 or 1; set in the constructor and never changed.
     */
    public final int actionId;
    public final SlidesActivity activity;

    @Override
    public final void run() {
        // Ids other than 0 and 1 end in an exception from throw null.
        switch (this.actionId) {
            case 0:
                this.activity.playEffectSound();
                return;
            case 1:
                // Index 0 is the first slide.
                this.activity.playSlideSound(0);
                return;
            default:
                throw null;
        }
    }

    public DelayedRunnable(int actionId, SlidesActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
