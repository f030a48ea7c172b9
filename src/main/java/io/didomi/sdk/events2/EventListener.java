package io.didomi.sdk.events2;

/**
 * Didomi Event listener. You can register subclass of this to get notified about particular events.
 */
public class EventListener {
    /**
     * Called when consent value changes.
     *
     * @param event       the actual event with information about the change
     */
    public void onConsentChanged(ConsentChangedEvent event) {
    }

    /**
     * Called when a notice is shown to the user.
     *
     * @param event the actual event with additional information about notice being shown
     */
    public void onNoticeShown(NoticeShownEvent event) {
    }

    /**
     * Called when preferences are shown to the user.
     *
     * @param event the actual event with additional information about preferences being shown
     */
    public void onPreferencesShown(PreferencesShownEvent event) {
    }

    /**
     * Called when preferences are changed.
     *
     * @param event the actual event with additional information about preferences being changed
     */
    public void onConsentSaved(ConsentSavedEvent event) {
    }

    /**
     * Called when consent is reset.
     *
     * @param event the actual event with additional information about consent being reset
     */
    public void onConsentReset(ConsentResetEvent event) {
    }

    /**
     * Called when all consent is agreed.
     *
     * @param event the actual event with additional information about consent being agreed
     */
    public void onConsentAgreed(ConsentAgreedEvent event) {
    }

    /**
     * Called when there is an issue with Didomi SDK.
     *
     * @param event Actual error with additional information properly formatted.
     */
    public void onError(ErrorEvent event) {
    }

    /**
     * Called when there is an issue with Didomi SDK.
     *
     * @param event Warning with additional information properly formatted.
     */
    public void onWarning(WarningEvent event) {
        // Implemented by external override
    }

    /**
     * Called when Didomi is ready to be shown
     *
     * @param event The event with information about Didomi being ready
     */
    public void onReady(ReadyEvent event) {
        // Implemented by external override
    }

    /**
     * Called on the main thread by EventBus for each VendorEvent. Like every callback here it does
     * nothing by default, so subclasses override only the callbacks they need.
     */
    public void onVendorEvent(VendorEvent event) {
        // Implemented by external override
    }

    /**
     * Called on the main thread by EventBus for each PurposeEvent. It does nothing unless
     * overridden.
     */
    public void onPurposeEvent(PurposeEvent event) {
        // Implemented by external override
    }

    /**
     * Called on the main thread by EventBus for each DismissEvent. It does nothing unless
     * overridden.
     */
    public void onDismiss(DismissEvent event) {
        // Implemented by external override
    }

    /**
     * Triggered when UI elements on the screen have been hidden.
     */
    public void onClosed(ClosedEvent event) {
        // Implemented by external override
    }

    /**
     * Triggered when UI elements on the screen are shown.
     */
    public void onShown(ShownEvent event) {
        // Implemented by external override
    }

    /**
     * Triggered when UI elements on the screen are hidden.
     */
    public void onHidden(HiddenEvent event) {
        // Implemented by external override
    }
}
