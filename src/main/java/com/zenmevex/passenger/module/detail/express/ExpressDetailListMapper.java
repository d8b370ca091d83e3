/*
 * A single shared Rx map function that casts its input to List, lets
 * ExpressDetailPresenter.processList work on it, and returns that same list.
 */
package com.zenmevex.passenger.module.detail.express;

import rx.functions.Func1;

import java.util.List;

public final class ExpressDetailListMapper implements Func1 {
    public static final ExpressDetailListMapper INSTANCE = new ExpressDetailListMapper();

    private ExpressDetailListMapper() {
    }

    @Override
    public final Object call(Object t) {
        List list = (List) t;
        ExpressDetailPresenter.processList(list);
        return list;
    }
}
