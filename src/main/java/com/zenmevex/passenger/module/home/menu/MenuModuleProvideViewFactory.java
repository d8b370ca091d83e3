/*
 * Supplies the MenuView by calling MenuModule.provideView on every get, and fails with a
 * NullPointerException if that returns null; DaggerMenuComponent creates it through create.
 */
package com.zenmevex.passenger.module.home.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuModuleProvideViewFactory implements Factory<MenuView> {
  private final MenuModule menuModule;

  public MenuModuleProvideViewFactory(MenuModule menuModule) {
    this.menuModule = menuModule;
  }

  @Override
  public MenuView get() {
    return Preconditions.checkNotNull(
        menuModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuView> create(MenuModule menuModule) {
    return new MenuModuleProvideViewFactory(menuModule);
  }
}
