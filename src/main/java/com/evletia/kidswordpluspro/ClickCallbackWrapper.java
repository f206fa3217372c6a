/*
 * Lets a one-argument callback stand where a click callback is expected: invoke casts the argument
 * to View, rejects null, passes the view to listener and returns Unit.
 */
package com.evletia.kidswordpluspro;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Forwards each clicked view to the wrapped callback.
public final class ClickCallbackWrapper extends Lambda implements Function1 {
    public final Function1 listener;

    @Override
    public Object invoke(Object clicked) {
        // An argument that is not a View fails here with a ClassCastException.
        clicked = (View) clicked;
        if (clicked == null) {
            Intrinsics.checkNotNullParameter(clicked, "it");
            throw null;
        } else {
            listener.invoke(clicked);
            return Unit.INSTANCE;
        }
    }

    public ClickCallbackWrapper(Function1 listener) {
        super(1);
        this.listener = listener;
    }

}
