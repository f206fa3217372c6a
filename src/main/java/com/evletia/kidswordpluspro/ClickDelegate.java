package com.evletia.kidswordpluspro;

import f.Unit;
import f.v.b.Function1;
import f.v.c.Lambda;

/**
 * This adapts a one-argument action for DebouncedClickListener. super(1) declares arity one.
 */
public final class ClickDelegate extends Lambda implements Function1 {

    public ClickDelegate(Function1 function1) {
        super(1);
        this.action = function1;
    }

    @Override
    public Object invoke(Object view) {
        // The action's own result is discarded. The call always yields Unit.
        this.action.invoke(view);

        return Unit.INSTANCE;
    }

    public final Function1 action;
}
