/*
 * Adapts a one-argument function into a View callback: it rejects a null view, passes the view to
 * the wrapped function, and returns Unit, discarding the function's own result.
 */
package app.slides;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickWrapperA extends Lambda<Unit> implements Function1<View, Unit> {
    public final Function1 function;

    @Override
    public Unit invoke(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "it");

            throw null;
        }

        function.invoke(view);
        return Unit.INSTANCE;
    }

    /**
     * Stores the function unchecked, so a null one fails only when invoked.
     */
    public ViewClickWrapperA(Function1 function1) {
        super(1);
        this.function = function1;
    }
}
