package io.didomi.sdk.events2;

/**
 * An event to indicate that user preferences have been modified.
 */
public class ConsentSavedEvent extends Event {

}
