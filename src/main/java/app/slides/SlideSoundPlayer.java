/*
 * Replays the current slide's object sound when the slide's sound control is used. It stops the
 * stream the activity last recorded, then plays the sound whose ID is the pager position plus one,
 * so page 0 plays ID 1. It stores the new stream ID on the activity for the next stop.
 */
package app.slides;

import android.media.SoundPool;

import androidx.viewpager.widget.ViewPager;

import com.evletia.kidswordpluspro.SlidesActivity;

public final class SlideSoundPlayer implements ImageSlideAdapter.OnSoundListener {
    public final SlidesActivity activity;

    @Override
    public void onIndexSelected(int pos) {
        int streamId = activity.objectStreamId;
        SoundPool soundPoolObjectSounds = activity.soundPoolObjectSounds;
        ViewPager pager = activity.pager;
        soundPoolObjectSounds.stop(streamId);
        // Both volumes are 1.0, priority 1, loop 0 so it plays once, at normal 1.0 rate.
        activity.objectStreamId = soundPoolObjectSounds.play(
                pager.getCurrentItem() + 1,
                1.0F, 1.0F, 1, 0, 1.0F);
    }

    public SlideSoundPlayer(SlidesActivity activity) {
        this.activity = activity;
    }
}
