/*
 * Runnable that schedules the opening of a game: an optional swipe effect, the activity's
 * GameStartAction steps, and then re-enabling clicks once the first item's correct sound has had
 * time to play. With sounds closed it enables clicks at once.
 */
package app.slides;

import android.os.Handler;

import com.evletia.kidswordpluspro.GameActivity;
import com.evletia.kidswordpluspro.R;
import kotlin.jvm.internal.Intrinsics;
import unnamed.GameStartAction;

import java.util.ArrayList;

public final class GameStartTask implements Runnable {
    public final GameActivity activity;

    @Override
    public final void run() {
        SlideSettings swipeSettings = activity.appSettings;
        if (Intrinsics.areEqual(swipeSettings != null ? swipeSettings.swipeSound : null, "Open")) {
            new Handler().postDelayed(new GameStartAction(0, activity), 450L);
            activity.getSoundDuration(R.raw.effect_ringtone_bonuses);
        }
        int onPageSelectedDuration = 0;
        SlideSettings soundSettings = activity.appSettings;
        if (Intrinsics.areEqual(soundSettings != null ? soundSettings.sounds : null, "Open")) {

            SlideSettings currentSettings = activity.appSettings;
            if (Intrinsics.areEqual(currentSettings != null ? currentSettings.swipeSound : null, "Open")) {
                // Example: with an effect of 800 ms, a soundDuration of 1200 and a correct sound
                // of 1500, action 1 runs at 1250 ms, action 2 at 2450 ms and EnableClicksTask at
                // 3500 ms. With the swipe sound closed the offset is 0.
                onPageSelectedDuration = (int) activity.getSoundDuration(R.raw.effect_ringtone_bonuses);
            }
            new Handler().postDelayed(new GameStartAction(1, activity), (long) onPageSelectedDuration + 450L);
            new Handler().postDelayed(new GameStartAction(2, activity), activity.soundDuration + (long) onPageSelectedDuration + 450L);
            ArrayList<GameItem> arrayList = activity.gameItems;
            if (arrayList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Always times the first item, so gameItems must be non-empty or get(0) throws.
            int correctSoundDuration = (int) activity.getSoundDuration(activity.getRawResourceId(arrayList.get(0).correctSound));
            new Handler().postDelayed(EnableClicksTask.INSTANCE, (long) onPageSelectedDuration + activity.soundDuration + correctSoundDuration);
        } else {
            GameState.buttonsEnabled = true;

        }

    }

    public GameStartTask(GameActivity activity) {
        this.activity = activity;
    }
}
