/*
 * Reacts to ViewPager page events by pausing the current slide's object sound. When the settings
 * allow it, it plays a swipe effect and then starts the selected slide's sound after a delay. It
 * shares currentSlide, isRunning, settings and the sound calls with the activity and the button
 * listeners, where settings values count as enabled only when they equal "Open".
 */
package app.slides;

import android.os.Bundle;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import app.resources.StringUtils;

import com.evletia.kidswordpluspro.SlidesActivity;

public final class SlidePageChangeListener implements ViewPager.OnPageChangeListener {
    public final SlidesActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        System.out.println(StringUtils.startBuilder("onPageScrolled: ").append(String.valueOf(activity.currentSlide)).toString());
        // This fires repeatedly while a drag is in progress, so the pause call repeats on every
        // scroll step.
        activity.pauseObjectSound(activity.currentSlide);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        System.out.println("onPageScrollStateChanged");
        // Syncing with the pager on each state change lets a button press after a swipe start from
        // the swiped page.
        activity.currentSlide = activity.pager.getCurrentItem();
        activity.pauseObjectSound(activity.currentSlide);
    }

    @Override
    public void onPageSelected(final int pos) {
        System.out.println("onPageSelected");
        SlideSettings settings = activity.settings;
        // A null settings object counts as disabled, just like any value other than "Open".
        if ("Open".equals(settings != null ? settings.swipeSound : null)) {
            activity.playEffectSound();
        }
        SlideSettings soundSettings = activity.settings;
        if ("Open".equals(soundSettings != null ? soundSettings.sounds : null)) {
            SlideSettings delaySettings = activity.settings;
            // Let the swipe sound finish before the slide sound starts
            int delaySound = "Open".equals(delaySettings != null ? delaySettings.swipeSound : null) ? 500 : 0;
            // A Handler made this way posts to the calling thread's Looper, so the runnable runs
            // later on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isRunning) {
                        Bundle params = new Bundle();
                        params.putString("slide_item_number",
                                StringUtils.startBuilder("SlideItemNumber:").append(activity.slideType).append(" No: ")
                                        .append(String.valueOf(pos)).toString());
                        activity.getFirebaseAnalytics().logEvent("select_content", params);
                        // This pauses the index one below the current slide before the selected
                        // page's sound starts.
                        activity.pauseObjectSound(activity.currentSlide - 1);
                        activity.playSlideSound(pos);
                        activity.isRunning = true;
                    }
                }
            }, delaySound);
        }
        // This runs right away, before the posted runnable, so the runnable reads false unless
        // some other runnable has set the flag true in between.
        activity.isRunning = false;
    }

    public SlidePageChangeListener(SlidesActivity activity) {
        this.activity = activity;
    }
}
