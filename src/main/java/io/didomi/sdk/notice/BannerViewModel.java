/*
 * Supplies the notice banner's colors, drawables and texts, and forwards events to the shared
 * EventBus. The constructor resolves every color and drawable once from the config theme into
 * fields, and the getters return those cached values. The text getters instead read the config on
 * each call and pass the configured content, together with a fallback key, to the TextResolver.
 */
package io.didomi.sdk.notice;

import android.graphics.drawable.GradientDrawable;

import androidx.lifecycle.ViewModel;

import io.didomi.sdk.TextResolver;
import io.didomi.sdk.config.Config;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.events2.Event;
import io.didomi.sdk.events2.EventBus;
import io.didomi.sdk.styles.StyleHelper;

/**
 * Model helper class to be used with banner. Provides access to text properties and colors.
 */
public class BannerViewModel extends ViewModel {
    private ConfigLoader configLoader;
    private EventBus eventBus;
    private TextResolver textResolver;

    private GradientDrawable buttonBackground;
    private GradientDrawable linkBackground;
    private int primaryColor;
    private int secondaryColor;
    private int tertiaryColor;
    private int textColor;
    private boolean darkText;

    /**
     * The theme is read only here, so a config change after construction is not reflected by the
     * color and drawable getters.
     */
    public BannerViewModel(ConfigLoader configLoader, EventBus eventBus, TextResolver textResolver) {
        this.configLoader = configLoader;
        this.eventBus = eventBus;
        this.textResolver = textResolver;
        applyTheme(configLoader.getConfig().getTheme());
    }

    private void applyTheme(Config.Theme theme) {
        // Prepare button background
        buttonBackground = StyleHelper.buildPrimaryDrawable(theme);
        linkBackground = StyleHelper.buildSecondaryDrawable(theme);

        // Fetch color palette
        primaryColor = StyleHelper.getPrimaryTextColor(theme);
        secondaryColor = StyleHelper.getSecondaryTextColor(theme);
        tertiaryColor = StyleHelper.getFillColor(theme);
        textColor = StyleHelper.parseConfiguredColor(theme);
        darkText = StyleHelper.hasConfiguredColor(theme);
    }

    public GradientDrawable getButtonBackground() {
        return buttonBackground;
    }

    public GradientDrawable getLinkBackground() {
        return linkBackground;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getTertiaryColor() {
        return tertiaryColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isDarkText() {
        return darkText;
    }

    /**
     * dispatch returns at once; listeners are called later on the main thread.
     */
    public void publishEvent(Event event) {
        eventBus.dispatch(event);
    }

    /**
     * Reads the config at call time, so this text follows the current config, unlike the cached
     * colors.
     */
    public String getLearnMoreText() {
        return textResolver.getTextOrDefault(configLoader.getConfig().getNotice().getContent().getLearnMore(), "learn_more_7a8d626");
    }

    public String getAgreeCloseText() {
        return textResolver.getTextOrDefault(configLoader.getConfig().getNotice().getContent().getDismiss(), "agree_close_ea00d5ff");
    }

    /**
     * The banner and popup messages read the same notice content and differ only in the fallback
     * key passed to the resolver.
     */
    public String getNoticeBannerMessage() {
        return textResolver.getTextOrDefault(configLoader.getConfig().getNotice().getContent().getNotice(), "notice_banner_message");
    }

    public String getNoticePopupMessage() {
        return textResolver.getTextOrDefault(configLoader.getConfig().getNotice().getContent().getNotice(), "notice_popup_message");
    }
}
