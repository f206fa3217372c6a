/*
 * Runnable that the page listener posts to run one deferred step of a slide's presentation, chosen
 * by actionId: play the swipe effect, play the secondary effect, or mark the buttons usable and
 * enable the four image buttons. The target is cast to SlidePageListener in every case, so any
 * other object fails with a ClassCastException when run.
 */
package app.slides;

import android.widget.ImageView;

import com.evletia.kidswordpluspro.GameActivity;
import com.evletia.kidswordpluspro.R;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedAction implements Runnable {
    /**
     * Selects the branch in run, and only 0 to 3 are handled.
     */
    public final int actionId;
    public final Object target;

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                GameActivity.playEffectSound(((SlidePageListener) this.target).activity);
                return;
            case 1:
                // Skipped for the "clocks" category, so those slides get no secondary effect at
                // this step.
                if (!Intrinsics.areEqual(GameState.category, "clocks"))
                    GameActivity.playSecondaryEffect(((SlidePageListener) this.target).activity);
                return;
            case 2:
                // Sets the shared flag before enabling the views, so the flag and the button
                // states agree once this returns. Each button is looked up through the activity's
                // view cache and asserted non-null.
                GameState.buttonsEnabled = true;
                ImageView button1 = (ImageView) ((SlidePageListener) this.target).activity.findCachedView(R.id.imageButton1);
                Intrinsics.checkExpressionValueIsNotNull(button1, "imageButton1");
                button1.setEnabled(true);
                ImageView button2 = (ImageView) ((SlidePageListener) this.target).activity.findCachedView(R.id.imageButton2);
                Intrinsics.checkExpressionValueIsNotNull(button2, "imageButton2");
                button2.setEnabled(true);
                ImageView button3 = (ImageView) ((SlidePageListener) this.target).activity.findCachedView(R.id.imageButton3);
                Intrinsics.checkExpressionValueIsNotNull(button3, "imageButton3");
                button3.setEnabled(true);
                ImageView button4 = (ImageView) ((SlidePageListener) this.target).activity.findCachedView(R.id.imageButton4);
                Intrinsics.checkExpressionValueIsNotNull(button4, "imageButton4");
                button4.setEnabled(true);
                return;
            case 3:
                GameState.buttonsEnabled = true;
                ImageView button11 = (ImageView) ((SlidePageListener) this.target).activity.findCachedView(R.id.imageButton1);
                Intrinsics.checkExpressionValueIsNotNull(button11, "imageButton1");
                button11.setEnabled(true);
                ImageView button21 = (ImageView) ((SlidePageListener) this.target).activity.findCachedView(R.id.imageButton2);
                Intrinsics.checkExpressionValueIsNotNull(button21, "imageButton2");
                button21.setEnabled(true);
                ImageView button31 = (ImageView) ((SlidePageListener) this.target).activity.findCachedView(R.id.imageButton3);
                Intrinsics.checkExpressionValueIsNotNull(button31, "imageButton3");
                button31.setEnabled(true);
                ImageView button41 = (ImageView) ((SlidePageListener) this.target).activity.findCachedView(R.id.imageButton4);
                Intrinsics.checkExpressionValueIsNotNull(button41, "imageButton4");
                button41.setEnabled(true);
                return;
            // Any other id reaches throw null, which raises a NullPointerException when run.
            default:
                throw null;
        }
    }

    /**
     * Stores the id and the target as given; neither is checked until run.
     */
    public DelayedAction(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }
}
