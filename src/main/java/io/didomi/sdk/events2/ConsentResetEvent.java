package io.didomi.sdk.events2;

/**
 * An event for indicating that user consent has been reset
 */
public class ConsentResetEvent extends Event {

}
