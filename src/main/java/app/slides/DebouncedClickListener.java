/*
 * Runs a wrapped action on click but drops any click that arrives within the interval of the last
 * accepted one, timing clicks with the monotonic elapsedRealtime clock.
 */
package app.slides;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1<View, Unit> action;
    public long lastClickTime = 0L;
    public int interval = 1000;

    // bit 0 of the last argument selects the default interval of 1000 ms
    public DebouncedClickListener(int interval, Function1 action, int defaultInterval) {
        // Example: passing 500 with a last argument of 1 gives 1000, while a last argument of 0
        // keeps 500.
        interval = ((defaultInterval & 0x1) != 0) ? 1000 : interval;
        this.interval = interval;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        }
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.interval) return;
        // Only accepted clicks move the window, so ignored rapid taps do not extend it.
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.action.invoke(v);
    }
}
