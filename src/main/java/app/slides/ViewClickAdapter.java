/*
 * Wraps a Kotlin one-argument function so it can be passed where a Function1 over a View is
 * expected, casting the argument to View, forwarding it and always returning Unit.
 */
package app.slides;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewClickAdapter extends Lambda implements Function1 {
    public final Function1 callback;

    @Override
    public Object invoke(Object o) {
        // A non-View argument throws ClassCastException here.
        View view = (View) o;
        callback.invoke(view);
        return Unit.INSTANCE;
    }

    public ViewClickAdapter(Function1 callback) {
        // The 1 passed to Lambda is the function's arity.
        super(1);
        this.callback = callback;
    }
}
