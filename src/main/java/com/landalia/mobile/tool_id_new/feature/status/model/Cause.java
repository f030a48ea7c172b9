/*
 * Holds a cause description, which may be null, and a required array of suggested actions.
 * Construction rejects a null actions array through the Kotlin null check.
 */
package com.landalia.mobile.tool_id_new.feature.status.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class Cause {

  private final String causeDescription;
  private final String[] actions;

  public Cause(
      String causeDescription,
      String[] actions
  ) {
    Intrinsics.checkNotNullParameter(actions, "actions");
    this.causeDescription = causeDescription;
    this.actions = actions;
  }

  public final String getCauseDescription() {
    return this.causeDescription;
  }

  public final String[] getActions() {
    return this.actions;
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hashing fall back to object identity, so two causes with the same text are not
    // equal.
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  public String toString() {
    // Arrays.toString prints the action contents rather than the array reference, e.g.
    // "actions=[a, b]".
    return "Cause(causeDescription=" + this.causeDescription + ", actions="
        + Arrays.toString(this.actions) + ')';
  }
}
