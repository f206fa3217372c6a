/*
 * Tests SplashActivity. Its title banner appears only after window focus plus 1.5 s of looper
 * time, and the home menu intent is then started. The opening count in preferences is stored as
 * text. It rises by one when no network is active and resets to 0 when a connected Wi-Fi network
 * is active.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashSlidesInTheBannerAndOpensTheHomeMenu() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.ivGameTitleBanner).getVisibility());
        controller.windowFocusChanged(true);
        TestSupport.idle(1500);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ivGameTitleBanner).getVisibility());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openingCountRisesWithoutANetworkAndResetsWithOne() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starting from 2 with no active network, setup alone is enough to store 3, without window
        // focus or idle time.
        TestSupport.prefs().edit().putString("GameOpeningCount", "2").commit();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("3", TestSupport.prefs().getString("GameOpeningCount", null));

        // With a connected Wi-Fi network as the active one, the same setup stores 0.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("0", TestSupport.prefs().getString("GameOpeningCount", null));
    }
}
