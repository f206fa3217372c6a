package app.slides;

import android.view.View;

import f.Unit;
import f.v.b.Function1;
import f.v.c.Intrinsics;
import f.v.c.Lambda;

/**
 * Forwards a non-null view to the wrapped function and always returns Unit.INSTANCE, dropping that
 * function's result.
 */
public final class ViewClickWrapperA extends Lambda implements Function1<View, Unit> {
    public final Function1 function;

    @Override
    public Unit invoke(View view) {
        if (view == null) {
            Intrinsics.f("it");

            throw null;
        }

        function.invoke(view);
        return Unit.INSTANCE;
    }

    public ViewClickWrapperA(Function1 function1) {
        super(1);
        this.function = function1;
    }
}
