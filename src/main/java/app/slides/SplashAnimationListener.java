/*
 * Drives the splash screen's animation. When the animation starts, it shows the title banner. When
 * it ends, it reads the stored opening count and starts MainActivity with a scene transition built
 * from the splash activity.
 */
package app.slides;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.evletia.kidswordpluspro.MainActivity;
import com.evletia.kidswordpluspro.R;
import com.evletia.kidswordpluspro.SplashActivity;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    @Override
    public void onAnimationEnd(Animation p0) {
        String openingCount = activity.settings.openingCount;
        Intent intent;
        ActivityOptions options;
        // parseInt throws NumberFormatException when openingCount is null or not a plain integer,
        // so settings must be loaded with a numeric string before the animation ends.
        if (Integer.parseInt(openingCount) >= 5) {
            intent = new Intent(activity.getBaseContext(), MainActivity.class);
            options = ActivityOptions.makeSceneTransitionAnimation(activity);
        } else {
            intent = new Intent(activity.getBaseContext(), MainActivity.class);
            options = ActivityOptions.makeSceneTransitionAnimation(activity);
        }
        // The options bundle carries the scene transition into the started activity.
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public void onAnimationRepeat(Animation p0) {
    }

    @Override
    public void onAnimationStart(Animation p0) {
        // The cast requires ivGameTitleBanner to be an ImageView in the splash layout.
        ImageView ivGameTitleBanner = (ImageView) activity.findViewById(R.id.ivGameTitleBanner);
        ivGameTitleBanner.setVisibility(View.VISIBLE);
    }

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }
}
