/*
 * Checks SlideSettings against the default shared preferences, and DebouncedClickListener against
 * the main looper's fake clock. A new SlideSettings is built after the setters run, so that the
 * test reads back what they stored rather than the fields they set.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.slides.DebouncedClickListener;
import app.slides.SlideSettings;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The stored settings and the tap debounce that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    @Test
    public void freshInstallHasTheDefaultsAndSettersWriteWhereTheyAreRead() {
        SlideSettings settings = new SlideSettings(RuntimeEnvironment.getApplication());
        assertEquals("Open", settings.sounds);
        assertEquals("Open", settings.swipeSound);
        assertEquals("Ordered", settings.order);
        assertEquals("Manual", settings.swipeType);
        assertEquals("3", settings.swipeTime);
        assertEquals("en", settings.language);
        assertEquals("0", settings.openingCount);

        settings.setLanguage("tr");
        settings.setSwipeType("Automatic");
        SlideSettings reread = new SlideSettings(RuntimeEnvironment.getApplication());
        assertEquals("tr", reread.language);
        assertEquals("Automatic", reread.swipeType);
    }

    @Test
    public void deviceLocaleMapsToTurkishOrEnglish() {
        // locale keeps tr for a Turkish default, and any other language falls back to en, as de
        // and English show.
        Locale.setDefault(new Locale("tr"));
        assertEquals("tr", new SlideSettings(RuntimeEnvironment.getApplication()).locale);
        Locale.setDefault(new Locale("de"));
        assertEquals("en", new SlideSettings(RuntimeEnvironment.getApplication()).locale);
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("en", new SlideSettings(RuntimeEnvironment.getApplication()).locale);
    }

    @Test
    public void clicksInsideTheIntervalAreDroppedWithoutExtendingIt() {
        int[] taps = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        // Interval 0 with the last argument 1 uses the default gap. Taps after 1000, 1600 and 2000
        // ms of clock give 1, then still 1, then 2. The tap at 1600 ms is dropped and does not
        // push the next allowed time back.
        view.setOnClickListener(new DebouncedClickListener(0, v -> {
            taps[0]++;
            // The action is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }, 1));
        TestSupport.idle(1000);
        view.performClick();
        TestSupport.idle(600);
        view.performClick();
        assertEquals(1, taps[0]);
        TestSupport.idle(400);
        view.performClick();
        assertEquals(2, taps[0]);

        // Without the default bit the given interval holds
        view.setOnClickListener(new DebouncedClickListener(200, v -> {
            taps[0]++;
            return Unit.INSTANCE;
        }, 0));
        view.performClick();
        TestSupport.idle(100);
        view.performClick();
        TestSupport.idle(100);
        view.performClick();
        assertEquals(4, taps[0]);
    }
}
