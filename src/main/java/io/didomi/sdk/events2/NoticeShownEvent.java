package io.didomi.sdk.events2;

/**
 * An event to represent that a notice is shown to the user.
 */
public class NoticeShownEvent extends Event {

}
