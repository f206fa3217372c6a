/*
 * Forwards a clicked View to the wrapped function and returns Unit. A null View goes to
 * checkNotNullParameter, then throw null, so the wrapped function receives only non-null views.
 */
package com.evletia.kidswordpluspro;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickAdapter extends Lambda implements Function1 {
    public final Function1 listener;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        if (view != null) {
            this.listener.invoke(view);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(view, "it");
        throw null;
    }

    public ViewClickAdapter(Function1 function1) {
        super(1);
        this.listener = function1;
    }
}
