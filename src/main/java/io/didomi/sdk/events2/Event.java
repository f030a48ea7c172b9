package io.didomi.sdk.events2;

/**
 * A base class for all Event classes.
 */
public class Event {

}
