/*
 * Produces a ToolLoader by resolving a Context, a CommandFactory, a MaterialCatalog and a
 * BleConnectionManager and handing them to the module's provideDeviceSession. All four are held as
 * providers and resolved in that order on each get(), and the result is null-checked before it is
 * returned. ToolListFactory yields the CommandFactory type and ToolRepositoryFactory2 yields the
 * BleConnectionManager type, so those factories can fill two of these inputs.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.feature.hidamo.CommandFactory;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.feature.toolsearch.BleConnectionManager;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ToolInfoFactory2 implements Factory<ToolLoader> {
  private final ComponentProviders module;

  private final Provider<Context> context;

  private final Provider<CommandFactory> commandFactory;

  private final Provider<MaterialCatalog> materialCatalog;

  private final Provider<BleConnectionManager> bleConnectionManager;

  public ToolInfoFactory2(ComponentProviders module, Provider<Context> context,
      Provider<CommandFactory> commandFactory, Provider<MaterialCatalog> materialCatalog,
      Provider<BleConnectionManager> bleConnectionManager) {
    this.module = module;
    this.context = context;
    this.commandFactory = commandFactory;
    this.materialCatalog = materialCatalog;
    this.bleConnectionManager = bleConnectionManager;
  }

  @Override
  public ToolLoader get() {
    return provideInstance(module, context, commandFactory, materialCatalog, bleConnectionManager);
  }

  public static ToolLoader provideInstance(ComponentProviders instance, Provider<Context> context,
      Provider<CommandFactory> commandFactory, Provider<MaterialCatalog> materialCatalog,
      Provider<BleConnectionManager> bleConnectionManager) {
    // Resolution runs left to right; if the MaterialCatalog provider throws, bleConnectionManager
    // is never resolved and provideDeviceSession is not reached.
    return provideChecked(instance, context.get(), commandFactory.get(), materialCatalog.get(), bleConnectionManager.get());
  }

  public static ToolLoader provideChecked(ComponentProviders instance, Context context,
      CommandFactory commandFactory, MaterialCatalog materialCatalog,
      BleConnectionManager bleConnectionManager) {
    // A null from provideDeviceSession makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideDeviceSession(context, commandFactory, materialCatalog, bleConnectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToolInfoFactory2 create(ComponentProviders module, Provider<Context> context,
      Provider<CommandFactory> commandFactory, Provider<MaterialCatalog> materialCatalog,
      Provider<BleConnectionManager> bleConnectionManager) {
    // This returns the same object the constructor would build, and the argument order of create
    // mirrors that of provideDeviceSession.
    return new ToolInfoFactory2(module, context, commandFactory, materialCatalog, bleConnectionManager);
  }
}
