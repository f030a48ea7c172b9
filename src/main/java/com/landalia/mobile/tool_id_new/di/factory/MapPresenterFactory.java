/*
 * Builds the tool map presenter by resolving a MapContract.View2 and passing it to
 * PresenterFactory.createToolMapPresenter, rejecting a null result. Nothing is cached, so each
 * get() call makes a fresh module call.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<MapContract.Presenter> {
  private final PresenterFactory module;

  private final Provider<MapContract.View2> mapView;

  public MapPresenterFactory(PresenterFactory module, Provider<MapContract.View2> mapView) {
    this.module = module;
    this.mapView = mapView;
  }

  @Override
  public MapContract.Presenter get() {
    return provideMapPresenter(module, mapView);
  }

  public static MapContract.Presenter provideMapPresenter(PresenterFactory module,
      Provider<MapContract.View2> mapView) {
    return provideNonNullMapPresenter(module, mapView.get());
  }

  public static MapPresenterFactory create(PresenterFactory module,
      Provider<MapContract.View2> mapView) {
    return new MapPresenterFactory(module, mapView);
  }

  public static MapContract.Presenter provideNonNullMapPresenter(PresenterFactory module,
      MapContract.View2 mapView) {
    // If createToolMapPresenter returns null, this throws a NullPointerException with the given
    // message instead of letting null reach an injection site.
    return Preconditions.checkNotNull(module.createToolMapPresenter(mapView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
