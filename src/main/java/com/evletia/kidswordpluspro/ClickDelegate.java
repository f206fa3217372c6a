/*
 * Adapts a one-argument function into a Kotlin lambda object: invoke passes the view to the
 * wrapped action and always returns Unit, discarding the action's own result.
 */
package com.evletia.kidswordpluspro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickDelegate extends Lambda implements Function1 {

    public ClickDelegate(Function1 function1) {
        super(1);
        this.action = function1;
    }

    @Override
    public Object invoke(Object view) {
        this.action.invoke(view);

        return Unit.INSTANCE;
    }

    public final Function1 action;
}
