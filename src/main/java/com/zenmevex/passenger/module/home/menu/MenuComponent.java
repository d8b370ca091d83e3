package com.zenmevex.passenger.module.home.menu;

public interface MenuComponent {

    /**
     * Sets the fragment's account manager and a new presenter.
     */
    void inject(MenuFragment fragment);
}
