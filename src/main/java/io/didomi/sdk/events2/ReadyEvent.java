package io.didomi.sdk.events2;

/**
 * An event for indicating the SDK is ready for reading status values.
 */
public class ReadyEvent extends Event {

}
