/*
 * Reveals one score star when it is posted. The action id picks the star, so each star of a score
 * needs its own runnable. Every reveal also plays the pop animation and the coin sound through
 * GameScoreActivity's static helpers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.evletia.kidswordpluspro.GameScoreActivity;
import com.evletia.kidswordpluspro.R;

/**
 * Shows one star of the score with a pop and a coin sound. Id 0 is the one-star score, 1 and 2
 * the two-star one, 3 to 5 the three-star one: 0, 1 and 3 show the left star, 2 and 4 the centre
 * star and 5 the right star.
 */
public final class DelayedScoreAction implements Runnable {
    public final int actionId;
    public final GameScoreActivity activity;

    @Override
    public final void run() {
        int starId;
        // Ids outside 0..5 end in an exception from throw null.
        switch (this.actionId) {
            case 0:
            case 1:
            case 3:
                starId = R.id.imageViewLeftStar;
                break;
            case 2:
            case 4:
                starId = R.id.imageViewCenterStar;
                break;
            case 5:
                starId = R.id.imageViewRightStar;
                break;
            default:
                throw null;
        }
        // Found through the activity's view cache. The star is made visible before the animation
        // starts, so the pop is seen on screen.
        ImageView star = (ImageView) this.activity.getCachedView(starId);
        star.setVisibility(View.VISIBLE);
        GameScoreActivity.playScaleAnimation(this.activity, star);
        GameScoreActivity.playCoinSound(this.activity);
    }

    public DelayedScoreAction(int actionId, GameScoreActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
