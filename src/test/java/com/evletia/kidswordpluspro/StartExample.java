/*
 * Whatever activity the manifest marks as launcher is built and given window focus. The main
 * looper is then stepped in 100 ms slices until that activity starts another one, which is built
 * in its place. The screen on top has its decor view drawn into an ARGB bitmap and written as PNG.
 * NATIVE graphics mode makes that drawing produce real pixels.
 */
package com.evletia.kidswordpluspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The launcher's part under Robolectric: starts the manifest's launcher activity, lets the splash
 * animation run to its end, prints the screen then on top and saves it as target/start-screen.png.
 * Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName turns the launch component's name into a class, so no activity is named in
        // this code.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Focus is given by hand. StartTest shows that the splash banner stays INVISIBLE until
        // focus arrives.
        splash.windowFocusChanged(true);
        Activity top = splash.get();
        // Forty steps of 100 ms cap the wait at 4 s. If nothing has been started by then, the
        // splash itself is drawn.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                break;
            }
        }
        System.out.println("Screen on top: " + top.getClass().getSimpleName());
        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        // PNG is lossless, so the quality argument 100 has no effect.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
