/*
 * Provides a PrivacyPresenter by calling the held PrivacyModule's providePresenter on every get.
 */
package com.zenmevex.passenger.module.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PrivacyPresenter_Factory implements Factory<PrivacyPresenter> {
  private final PrivacyModule module;

  public PrivacyPresenter_Factory(PrivacyModule module) {
    this.module = module;
  }

  public static Factory<PrivacyPresenter> create(PrivacyModule module) {
    return new PrivacyPresenter_Factory(module);
  }

  @Override
  public PrivacyPresenter get() {
    // A null from the module is not passed on; it throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
