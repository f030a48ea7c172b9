/*
 * Hands Dagger the UsageHistoryContract.ActivityHost returned by ScreenModule.provideUsageHistory.
 * get() runs through proxyProvide to provideNonNull, which throws a NullPointerException if the
 * module yields null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsageHistoryFactory3 implements Factory<UsageHistoryContract.ActivityHost> {
  /**
   * The only state. This factory keeps no result, so each get() calls the module again.
   */
  private final ScreenModule module;

  public UsageHistoryFactory3(ScreenModule module) {
    this.module = module;
  }

  @Override
  public UsageHistoryContract.ActivityHost get() {
    return proxyProvide(module);
  }

  public static UsageHistoryContract.ActivityHost proxyProvide(ScreenModule instance) {
    return provideNonNull(instance);
  }

  public static UsageHistoryFactory3 create(ScreenModule module) {
    return new UsageHistoryFactory3(module);
  }

  public static UsageHistoryContract.ActivityHost provideNonNull(ScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUsageHistory(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
