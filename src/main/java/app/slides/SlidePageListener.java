/*
 * Reacts to movement of the slide pager. Any scroll state change clears the shared flag and
 * disables the four answer buttons, and selecting a page schedules the swipe effect, the page's
 * sounds and the delayed re-enable through DelayedAction. restoreOnIdle covers drags that end on
 * the same page, and onPageSelected clears it so that only its own scheduled action re-enables the
 * buttons.
 */
package app.slides;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.evletia.kidswordpluspro.GameActivity;
import com.evletia.kidswordpluspro.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SlidePageListener implements ViewPager.OnPageChangeListener {

    public final GameActivity activity;
    // Set when a drag starts with the buttons usable; cleared when a page is selected.
    private boolean restoreOnIdle;
    public SlidePageListener(GameActivity activity){
        this.activity = activity;
    }

    /**
     * Runs on every scroll state change, not only when a drag starts. The buttons stay disabled
     * until DelayedAction 2 or 3, posted from onPageSelected, runs, or, when a drag snaps back to
     * the same page, until the pager is idle again.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        System.out.println("onPageScrollStateChanged");
        // Checked before the flag is cleared below, because after that line buttonsEnabled is
        // always false.
        if (i == ViewPager.SCROLL_STATE_DRAGGING && GameState.buttonsEnabled) restoreOnIdle = true;

        GameState.buttonsEnabled = false;

        ImageView button1 = (ImageView) activity.findCachedView(R.id.imageButton1);
        Intrinsics.checkExpressionValueIsNotNull(button1, "imageButton1");
        button1.setEnabled(false);

        ImageView button2 = (ImageView) activity.findCachedView(R.id.imageButton2);
        Intrinsics.checkExpressionValueIsNotNull(button2, "imageButton2");
        button2.setEnabled(false);

        ImageView button3 = (ImageView) activity.findCachedView(R.id.imageButton3);
        Intrinsics.checkExpressionValueIsNotNull(button3, "imageButton3");
        button3.setEnabled(false);

        ImageView button4 = (ImageView) activity.findCachedView(R.id.imageButton4);
        Intrinsics.checkExpressionValueIsNotNull(button4, "imageButton4");
        button4.setEnabled(false);
        if (i == ViewPager.SCROLL_STATE_IDLE && restoreOnIdle) {
            restoreOnIdle = false;
            // Runs synchronously, so the buttons come back at once rather than after a delay.
            new DelayedAction(3, this).run();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        System.out.println("onPageScrolled");
    }

    @Override
    public void onPageSelected(int i) {
        System.out.println("onPageSelected");

        activity.currentIndex = i;
        restoreOnIdle = false;
        Bundle bundles = new Bundle();
        bundles.putString("slide_item_number", "SlideItemNumber: " +String.valueOf(i));
        GameActivity.getAnalytics(activity).logEvent("select_content", bundles);

        int delay = 0;

        SlideSettings settings = activity.appSettings;
        if (Intrinsics.areEqual(settings != null ? settings.swipeSound : null, "Open")){
            // The effect plays at a fixed 450 ms, while the later steps are offset by the effect's
            // duration instead.
            new Handler().postDelayed(new DelayedAction(0, this), 450L);
            activity.getSoundDuration(R.raw.effect_ringtone_bonuses);
        }

        // Copied to a final local so the anonymous Runnable can capture it.
        final int position = i;
        SlideSettings soundSettings = activity.appSettings;
        if (Intrinsics.areEqual(soundSettings != null ? soundSettings.sounds : null, "Open")){

            SlideSettings swipeSettings = activity.appSettings;
            // Example: with a swipe effect of 800 ms, a soundDuration of 1200 and a correct sound
            // of 1500 for page i, action 1 runs at 800 ms, the page sound at 2000 ms and the
            // re-enable at 3500 ms. With the swipe sound closed, every offset drops by 800.
            delay = Intrinsics.areEqual(swipeSettings != null ? swipeSettings.swipeSound : null, "Open") ? (int) activity.getSoundDuration(R.raw.effect_ringtone_bonuses) : 0;

            new Handler().postDelayed(new DelayedAction(1, this), (long) delay);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() { GameActivity.playSoundEffect(activity, position + 1); }
            }, activity.soundDuration + (long) delay);
            ArrayList<GameItem> arrayList = activity.gameItems;
            if (arrayList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Uses the selected page's item, so gameItems must be non-null and hold an entry at
            // index i or this throws.
            int correctSoundDuration = (int) activity.getSoundDuration(activity.getRawResourceId(arrayList.get(i).correctSound));
            new Handler().postDelayed(new DelayedAction(2, this), (long) delay + activity.soundDuration + correctSoundDuration);
        }
        else { new Handler().postDelayed(new DelayedAction(3, this), 250L); }
    }
}
