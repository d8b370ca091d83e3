/*
 * Adapts SettingModule to a provider: each get returns the module's stored view. A null view fails
 * with NullPointerException at the moment something asks for it, such as presenter construction.
 */
package com.zenmevex.passenger.module.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideViewFactory implements Factory<SettingView> {

    private final SettingModule module;

    public SettingModule_ProvideViewFactory(SettingModule module) {
        this.module = module;
    }

    public static Factory<SettingView> create(SettingModule module) {
        return new SettingModule_ProvideViewFactory(module);
    }

    @Override public SettingView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
