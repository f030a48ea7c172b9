package io.didomi.sdk.events2;

/**
 * An event to represent that preferences are shown to the user.
 */
public class PreferencesShownEvent extends Event {

}
