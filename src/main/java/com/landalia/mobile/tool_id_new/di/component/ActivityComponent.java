/*
 * Declares the screen injector and how to build it: a caller gets a Builder, sets the modules and
 * the AppComponent on it, then calls build or one of its many aliases. That step checks the
 * required parts, fills in defaults and returns a new DaggerActivityComponent. The default methods
 * only forward extra entry names to the inject overloads, and the Builder's setter aliases only
 * forward to the setter that owns the field.
 */
package com.landalia.mobile.tool_id_new.di.component;

import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.component.ActivityMembersInjector;
import com.landalia.mobile.tool_id_new.component.AppComponent;
import com.landalia.mobile.tool_id_new.di.factory.ComponentProviders;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProviderModule;
import com.landalia.mobile.tool_id_new.di.factory.ProvidersModule;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryActivity;

/**
 * Activity-scoped component of the screens that BaseActivity.buildActivityComponent() builds. It
 * depends on the application's AppComponent and injects the screens listed in
 * ActivityMembersInjector; DaggerActivityComponent holds the bindings.
 */
public interface ActivityComponent extends ActivityMembersInjector {

  /**
   * A new, empty builder on each call; nothing held here is shared between builders.
   */
  static Builder builder() {
    return new Builder();
  }

  /**
   * The usage-history and DD150 screens call their injection by this name.
   */
  default void initializeBindingsPart1(UsageHistoryActivity usageHistoryActivity) {
    // Calls the inject overload for UsageHistoryActivity; the two initializeBindingsPart1
    // overloads are told apart only by the static type of the argument.
    inject(usageHistoryActivity);
  }

  default void initializeBindingsPart1(DD150UsageInfoActivity dd150UsageInfoActivity) {
    inject(dd150UsageInfoActivity);
  }

  /**
   * Goes to inject(BleCompositeView), which in DaggerActivityComponent sets the view's presenter
   * and permission helper and nothing else.
   */
  default void injectBleCompositeView(BleCompositeView bleCompositeView) {
    inject(bleCompositeView);
  }

  /**
   * Collects the modules and the application component. Every setter returns the builder, and a
   * later call for the same module replaces the earlier one, so a screen can override what
   * BaseActivity set. The screens name the last step after what they inject; each of those steps
   * builds the component.
   */
  final class Builder {
    /**
     * The fields are package-private because DaggerActivityComponent reads them directly while it
     * is being constructed.
     */
    ScreenModule screenModule;

    /**
     * Names and types differ: networkModule holds the PresenterFactory, uiModule the
     * ProviderModule, storageModule the ComponentProviders and repositoryModule the
     * ProvidersModule; DaggerActivityComponent reads them by these names.
     */
    PresenterFactory networkModule;

    ProviderModule uiModule;

    ComponentProviders storageModule;

    ProvidersModule repositoryModule;

    AppComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationModule(ScreenModule screenModule) {
      // checkNotNull throws NullPointerException at once on a null module, so only a setter that
      // was never called leaves a field null for build to check.
      this.screenModule = dagger.internal.Preconditions.checkNotNull(screenModule);
      return this;
    }

    /**
     * Alias of applicationModule; both set the ScreenModule.
     */
    public Builder screenModule(ScreenModule screenModule) {
      return applicationModule(screenModule);
    }

    /**
     * Sets the presenter factory module, which presenterFactory also sets; build supplies a new
     * PresenterFactory when neither was called.
     */
    public Builder networkModule(PresenterFactory networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder presenterFactory(PresenterFactory networkModule) {
      return networkModule(networkModule);
    }

    public Builder uiModule(ProviderModule uiModule) {
      this.uiModule = dagger.internal.Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder providerModule(ProviderModule uiModule) {
      return uiModule(uiModule);
    }

    public Builder storageModule(ComponentProviders storageModule) {
      this.storageModule = dagger.internal.Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder componentProviders(ComponentProviders storageModule) {
      return storageModule(storageModule);
    }

    public Builder repositoryModule(ProvidersModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder providersModule(ProvidersModule repositoryModule) {
      return repositoryModule(repositoryModule);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * appComponent and appModule both go through applicationComponent, whose setter rejects null.
     */
    public Builder appComponent(AppComponent applicationComponent) {
      return applicationComponent(applicationComponent);
    }

    public Builder appModule(AppComponent applicationComponent) {
      return applicationComponent(applicationComponent);
    }

    /**
     * The screen module, the repository module and the application component are required; the
     * stateless modules fall back to fresh instances, written back into the builder.
     */
    public ActivityComponent build() {
      // Checked in this order: ScreenModule, then ProvidersModule, then AppComponent, so when
      // several are missing the first in that order names the exception.
      if (screenModule == null) {
        throw new IllegalStateException(ScreenModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        // A default written back into the builder, so a later build from the same builder reuses
        // this module object.
        this.networkModule = new PresenterFactory();
      }
      if (uiModule == null) {
        this.uiModule = new ProviderModule();
      }
      if (storageModule == null) {
        this.storageModule = new ComponentProviders();
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(ProvidersModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new component with its own memoised bindings, even when the same builder
      // is reused.
      return new DaggerActivityComponent(this);
    }

    /**
     * This and every alias below only return build(), with the same checks and defaults.
     */
    public ActivityComponent commonComponent() {
      return build();
    }

    public ActivityComponent bleActivation() {
      return build();
    }

    public ActivityComponent dashboardComponent() {
      return build();
    }

    public ActivityComponent techInfoComponent() {
      return build();
    }

    public ActivityComponent howToPresenterComponent() {
      return build();
    }

    public ActivityComponent screenComponent() {
      return build();
    }

    public ActivityComponent launcherComponent() {
      return build();
    }

    public ActivityComponent loginComponent() {
      return build();
    }

    public ActivityComponent submissionComponent() {
      return build();
    }

    public ActivityComponent createShareComponent() {
      return build();
    }

    public ActivityComponent getActivityInjector() {
      return build();
    }

    public ActivityComponent serviceRequestSummaryComponent() {
      return build();
    }

    public ActivityComponent contactListComponent() {
      return build();
    }

    public ActivityComponent addNewContactComponent() {
      return build();
    }

    public ActivityComponent serviceRequestComponent() {
      return build();
    }
  }
}
