/*
 * Adapts a Kotlin one-argument function to the Function1 that DebouncedClickListener receives:
 * invoke casts the argument to a View, forwards it to handler and returns Unit, and a null view
 * ends in an exception.
 */
package com.evletia.kidswordpluspro;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickListenerAdapter extends Lambda implements Function1 {
    public final Function1 handler;

    public ClickListenerAdapter(Function1 function1) {
        super(1);
        this.handler = function1;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        if (view != null) {
            this.handler.invoke(view);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(view, "it");
        throw null;
    }
}
