/*
 * A callback with no arguments and no result, usable as a lambda; call declares no checked
 * exception.
 */
package io.didomi.sdk.functionalinterfaces;

@FunctionalInterface
public interface Callback<E extends Exception> {
    void call();
}
