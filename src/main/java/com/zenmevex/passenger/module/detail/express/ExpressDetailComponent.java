package com.zenmevex.passenger.module.detail.express;

/**
 * Entry point that ExpressDetailFragment.onAttach calls to fill its fields.
 */
public interface ExpressDetailComponent {

    void inject(ExpressDetailFragment fragment);
}
