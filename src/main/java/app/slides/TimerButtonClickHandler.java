/*
 * Click callback for the timer button. It logs an analytics event tagged with the slide type,
 * switches the saved swipe type between Automatic and Manual, and restarts SlidesActivity with the
 * same SlideType and no transition animation.
 */
package app.slides;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evletia.kidswordpluspro.SlidesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimerButtonClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    @Override
    public Unit invoke(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        } else {
            Bundle bundles = new Bundle();
            bundles.putString("button_name", "SlidePage_Timer_Button:" + activity.slideType);
            activity.getFirebaseAnalytics().logEvent("select_content", bundles);
            SlideSettings swipeSettings = activity.settings;
            // Any value other than "Automatic", including null, switches to Automatic; if settings
            // is null, nothing is saved either way.
            if (Intrinsics.areEqual(swipeSettings != null ? swipeSettings.swipeType : null, "Automatic")) {
                SlideSettings settings = activity.settings;
                if (settings != null)
                    settings.setSwipeType("Manual");
            } else {
                SlideSettings settings = activity.settings;
                if (settings != null)
                    settings.setSwipeType("Automatic");
            }

            // Releases the activity's sound pools before the activity is finished and replaced.
            activity.releaseSoundPools();
            Intent intent = new Intent(activity, SlidesActivity.class);
            intent.putExtra("SlideType", activity.slideType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // finish is called before startActivity, and the new intent still launches from the
            // finishing activity.
            activity.finish();
            activity.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    public TimerButtonClickHandler(SlidesActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final SlidesActivity activity;
}
