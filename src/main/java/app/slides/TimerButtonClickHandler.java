package app.slides;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evletia.kidswordpluspro.SlidesActivity;
import f.Unit;
import f.v.b.Function1;
import f.v.c.Intrinsics;
import f.v.c.Lambda;

/**
 * Toggles the swipe type and relaunches the slides activity with the same SlideType.
 */
public final class TimerButtonClickHandler extends Lambda implements Function1<View, Unit> {
    @Override
    public Unit invoke(View view) {
        if (view == null) {
            Intrinsics.f("it");
            throw null;
        } else {
            Bundle bundles = new Bundle();
            bundles.putString("button_name", "SlidePage_Timer_Button:" + activity.slideType);
            SlidesActivity.getFirebaseAnalytics(activity).a("select_content", bundles);
            SlideSettings swipeSettings = activity.settings;
            // "Automatic" becomes "Manual", and any other value becomes "Automatic". With null
            // settings nothing is saved, but the relaunch still happens.
            if (Intrinsics.a(swipeSettings != null ? swipeSettings.swipeType : null, "Automatic")) {
                SlideSettings settings = activity.settings;
                if (settings != null)
                    settings.setSwipeType("Manual");
            } else {
                SlideSettings settings = activity.settings;
                if (settings != null)
                    settings.setSwipeType("Automatic");
            }

            // The sound pools are released before this activity finishes and the new one starts.
            SlidesActivity.releaseSoundPools(activity);
            Intent intent = new Intent(activity, SlidesActivity.class);
            intent.putExtra("SlideType", activity.slideType);
            intent.addFlags(65536);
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
