/*
 * All timing in the tests goes through the main looper's fake clock, so work the app posts with a
 * delay runs only when idle moves that clock. waitFor adds real sleeps for work on other threads.
 * Backgrounds are compared as the resource ids they were loaded from, so drawable looks ids up by
 * name for the same comparison.
 */
package com.evletia.kidswordpluspro;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the main looper's clock, the preferences, the art of a view. */
final class TestSupport {
    private TestSupport() {
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper in short steps until the condition holds; work on other threads goes on meanwhile. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 500 rounds of 20 ms looper time plus 10 ms real sleep. That gives other
        // threads at least 5 s of real time and the looper 10 s of fake time before the error.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** On a device the sound file gives its length; Robolectric has to be told it. */
    static void soundLengths(int ms) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    static int backgroundOf(View view) {
        // Reads from the drawable's shadow the resource id the background was created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int drawable(String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelt drawable name fails the later
        // comparison rather than this lookup.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "drawable", RuntimeEnvironment.getApplication().getPackageName());
    }
}
