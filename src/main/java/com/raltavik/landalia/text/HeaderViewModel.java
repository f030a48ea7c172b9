/*
 * Computes the header's background drawable and text color once from the theme in the constructor
 * and stores them beside the SDK objects it is given.
 */
package com.raltavik.landalia.text;

import android.graphics.drawable.GradientDrawable;

import androidx.lifecycle.ViewModel;

import io.didomi.sdk.Configuration;
import io.didomi.sdk.TextResolver;
import io.didomi.sdk.config.Config;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.events2.EventBus;
import io.didomi.sdk.styles.StyleHelper;

public class HeaderViewModel extends ViewModel {
    private ConfigLoader config;
    private Configuration settings;
    private EventBus eventDispatcher;
    private TextResolver textProvider;
    private GradientDrawable headerBackground;
    private int headerColor;

    public HeaderViewModel(ConfigLoader config, Configuration settings, EventBus eventDispatcher, TextResolver textProvider){
        this.config = config;
        this.settings = settings;
        this.eventDispatcher = eventDispatcher;
        this.textProvider = textProvider;
        this.updateStyle(this.config.getConfig().getTheme());
    }

    /**
     * Called only from the constructor, so later theme changes are not reflected.
     */
    private void updateStyle(Config.Theme theme){
        this.headerBackground = StyleHelper.buildPrimaryDrawable(theme);
        this.headerColor = StyleHelper.getPrimaryTextColor(theme);
    }

    /**
     * Despite the name, this returns the text resolver rather than the settings Configuration
     * passed to the constructor.
     */
    public TextResolver getSettings() {
        return textProvider;
    }
}
