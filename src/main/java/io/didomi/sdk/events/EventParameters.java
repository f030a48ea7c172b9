/*
 * Empty base type that lets Event hold any event-specific parameter payload.
 */
package io.didomi.sdk.events;

public class EventParameters {
}
