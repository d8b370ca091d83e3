/*
 * Supplies the express detail presenter with the view the fragment passed in, which is the
 * fragment itself.
 */
package com.zenmevex.passenger.module.detail.express;

public class ExpressDetailModule {
    private final ExpressDetailView view;

    public ExpressDetailModule(ExpressDetailView view) {
        this.view = view;
    }

    ExpressDetailView provideView() {
        return view;
    }
}
