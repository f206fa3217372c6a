/*
 * Taps the home menu's info button and checks that the started intent names SocialMediaActivity.
 * It then builds that screen from the same intent and checks that its main button finishes it.
 * Each tap is preceded by 1.1 s of looper time so that the debounce does not drop it.
 */
package com.evletia.kidswordpluspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialMediaActivityTest {

    @Test
    public void infoButtonOpensTheInfoScreenAndItsMainButtonClosesIt() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(1100);
        menu.findViewById(R.id.imageButtonInfo).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(SocialMediaActivity.class.getName(), opened.getComponent().getClassName());

        SocialMediaActivity info = Robolectric.buildActivity(SocialMediaActivity.class, opened).setup().get();
        TestSupport.idle(1100);
        info.findViewById(R.id.imageButtonMain).performClick();
        assertTrue(info.isFinishing());
    }
}
