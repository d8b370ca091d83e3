package com.zenmevex.passenger.module.home.menu;

/**
 * Hands the menu screen to MenuPresenter's factory.
 */
public class MenuModule {

    private final MenuView view;

    public MenuModule(MenuView view) {
        this.view = view;
    }

    MenuView provideView() {
        return view;
    }
}
