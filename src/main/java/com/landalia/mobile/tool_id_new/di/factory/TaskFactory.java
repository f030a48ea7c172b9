package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.task.TaskContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TaskContract.TaskView from ScreenModule. Each get() call invokes provideTask again, because the result is never
 * stored.
 */
public final class TaskFactory implements Factory<TaskContract.TaskView> {
  private final ScreenModule component;

  public TaskFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public TaskContract.TaskView get() {
    return provide(component);
  }

  public static TaskContract.TaskView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static TaskFactory create(ScreenModule instance) {
    return new TaskFactory(instance);
  }

  public static TaskContract.TaskView proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideTask(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
