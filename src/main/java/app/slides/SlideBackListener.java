/*
 * Handles the slide screen's back button. It logs a select_content analytics event carrying the
 * slide type, steps the activity's shared currentSlide index back by one and animates the pager
 * there. The index is also changed by the next button and page-change listeners.
 */
package app.slides;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.resources.StringUtils;

import com.evletia.kidswordpluspro.SlidesActivity;

public final class SlideBackListener implements ImageSlideAdapter.OnBackListener {
    public final SlidesActivity activity;

    @Override
    public void onIndexSelected(int pos) {
        Bundle params = new Bundle();
        params.putString("button_name", StringUtils.startBuilder("SlidePage_Back_Button: ").append(activity.slideType).toString());
        activity.getFirebaseAnalytics().logEvent("select_content", params);
        // Wrap around to the last slide before the first one
        if (activity.currentSlide == 0) {
            activity.currentSlide = activity.slideCount;
        } else {
            activity.currentSlide -= 1;
        }
        ViewPager pager = activity.pager;
        // The index is updated even when there is no pager, so the next press continues from the
        // new value.
        if (pager != null) {
            pager.setCurrentItem(activity.currentSlide, true);
        }
    }

    public SlideBackListener(SlidesActivity activity) {
        this.activity = activity;
    }
}
