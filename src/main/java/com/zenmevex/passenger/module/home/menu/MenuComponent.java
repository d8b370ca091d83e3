/*
 * Declares one injection point that fills a MenuFragment's fields.
 */
package com.zenmevex.passenger.module.home.menu;

public interface MenuComponent {

    void inject(MenuFragment fragment);
}
