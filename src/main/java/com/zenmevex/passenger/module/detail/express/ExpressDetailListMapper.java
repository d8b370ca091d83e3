package com.zenmevex.passenger.module.detail.express;

import i.l.d_2;

import java.util.List;

public final class ExpressDetailListMapper implements d_2 {
    public static final ExpressDetailListMapper INSTANCE = new ExpressDetailListMapper();

    private ExpressDetailListMapper() {
    }

    /**
     * The argument must be a List. The list goes through processList, and that same list object is
     * returned.
     */
    @Override
    public final Object a(Object t) {
        List list = (List) t;
        ExpressDetailPresenter.processList(list);
        return list;
    }
}
