package com.raltavik.landalia.text;

import android.graphics.drawable.GradientDrawable;

import androidx.lifecycle.ViewModel;

import io.didomi.sdk.events2.d_2;
import io.didomi.sdk.m;
import io.didomi.sdk.s;

public class HeaderViewModel extends ViewModel {
    private io.didomi.sdk.c.b_2 config;
    private s settings;
    private d_2 eventDispatcher;
    private m textProvider;
    private GradientDrawable headerBackground;
    private int headerColor;

    public HeaderViewModel(io.didomi.sdk.c.b_2 config, s settings, d_2 eventDispatcher, m textProvider){
        this.config = config;
        this.settings = settings;
        this.eventDispatcher = eventDispatcher;
        this.textProvider = textProvider;
        // Header background and color are computed once from the theme at construction and never
        // refreshed.
        this.updateStyle(this.config.a().d());
    }

    private void updateStyle(io.didomi.sdk.c.a_2.e_2 theme){
        this.headerBackground = io.didomi.sdk.b.a_2.d(theme);
        this.headerColor = io.didomi.sdk.b.a_2.b(theme);
    }

    /**
     * This returns textProvider, not the settings field.
     */
    public m getSettings() {
        return textProvider;
    }
}
