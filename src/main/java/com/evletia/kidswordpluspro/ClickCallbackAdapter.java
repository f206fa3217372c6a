/*
 * Wraps a Function1 so that the debounced listener's callback casts its argument to View, forwards
 * it, and returns Unit whatever the wrapped function returns.
 */
package com.evletia.kidswordpluspro;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickCallbackAdapter extends Lambda implements Function1 {
    public final Function1 callback;

    @Override
    public Object invoke(Object it) {
        View view = (View) it;
        this.callback.invoke(view);
        return Unit.INSTANCE;
    }

    public ClickCallbackAdapter(Function1 function1) {
        super(1);
        this.callback = function1;
    }
}
