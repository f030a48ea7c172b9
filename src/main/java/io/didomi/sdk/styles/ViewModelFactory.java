/*
 * Creates the SDK's view models from a positional constructor-argument array, since the default
 * factory only builds classes with no-argument constructors.
 */
package io.didomi.sdk.styles;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.didomi.sdk.ConsentData;
import io.didomi.sdk.Configuration;
import io.didomi.sdk.TextResolver;
import io.didomi.sdk.UserAgentProvider;
import io.didomi.sdk.notice.BannerViewModel;
import io.didomi.sdk.events2.EventBus;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.consent.ConsentViewModel;
import io.didomi.sdk.purpose.PartnersViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Object[] args;

    public ViewModelFactory(Object... args) {
        this.args = args;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // Each branch reads args by position, so the array order must match this model's
        // constructor: config loader, configuration, event bus, text resolver.
        if (modelClass == ConsentViewModel.class) {
            return (T) new ConsentViewModel((ConfigLoader) args[0], (Configuration) args[1], (EventBus) args[2], (TextResolver) args[3]);
        }

        if (modelClass == BannerViewModel.class) {
            return (T) new BannerViewModel((ConfigLoader) args[0], (EventBus) args[1], (TextResolver) args[2]);
        }

        // Needs six arguments in this order. A shorter array throws
        // ArrayIndexOutOfBoundsException, and a misordered one throws ClassCastException.
        if (modelClass == PartnersViewModel.class) {
            return (T) new PartnersViewModel((ConfigLoader) args[0], (EventBus) args[1], (Configuration) args[2], (TextResolver) args[3], (ConsentData) args[4], (UserAgentProvider) args[5]);
        }

        // Any other class is built by the default no-argument factory, and args are ignored.
        return super.create(modelClass);
    }
}
