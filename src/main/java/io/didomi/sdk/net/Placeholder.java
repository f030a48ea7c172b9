/*
 * Empty class with no members or behavior.
 */
package io.didomi.sdk.net;

public class Placeholder {
}
