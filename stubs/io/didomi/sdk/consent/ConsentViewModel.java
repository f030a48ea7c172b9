// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: the view model of the consent screens (configuration, texts, events).
package io.didomi.sdk.consent;

import androidx.lifecycle.ViewModel;

import io.didomi.sdk.Configuration;
import io.didomi.sdk.TextResolver;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.events2.Event;
import io.didomi.sdk.events2.EventBus;

/**
 * Holds the consent screens' config loader, configuration and text resolver, and hands each
 * published event to the event bus.
 */
public class ConsentViewModel extends ViewModel {
    private final ConfigLoader configLoader;
    private final Configuration configuration;
    private final EventBus eventBus;
    private final TextResolver textResolver;

    public ConsentViewModel(ConfigLoader configLoader, Configuration configuration, EventBus eventBus, TextResolver textResolver) {
        this.configLoader = configLoader;
        this.configuration = configuration;
        this.eventBus = eventBus;
        this.textResolver = textResolver;
    }

    public ConfigLoader getConfigLoader() {
        return configLoader;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public TextResolver getTextResolver() {
        return textResolver;
    }

    public void publishEvent(Event event) {
        eventBus.dispatch(event);
    }
}
