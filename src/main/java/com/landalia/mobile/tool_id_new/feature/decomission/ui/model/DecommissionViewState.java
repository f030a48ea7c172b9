/*
 * Immutable pair of flags that DecommissionManager produces from the config: whether the
 * decommission is mandatory, and whether it should be shown now. Equality and hashing use both
 * flags.
 */
package com.landalia.mobile.tool_id_new.feature.decomission.ui.model;

public final class DecommissionViewState {
	private final boolean isMandatory;
	private final boolean shouldShow;

	public DecommissionViewState(boolean isMandatory, boolean shouldShow) {
		this.isMandatory = isMandatory;
		this.shouldShow = shouldShow;
	}

	public final boolean isMandatory() {
		return this.isMandatory;
	}

	public final boolean shouldShow() {
		return this.shouldShow;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DecommissionViewState)) {
			return false;
		}
		DecommissionViewState decommissionViewState = (DecommissionViewState) other;
		if (this.isMandatory != decommissionViewState.isMandatory) {
			return false;
		}
		return this.shouldShow == decommissionViewState.shouldShow;
	}

	@Override
	public int hashCode() {
		// Each of the four flag combinations gets a distinct hash: 0, 1, 31 or 32.
		return ((this.isMandatory ? 1 : 0) * 31) + (this.shouldShow ? 1 : 0);
	}

	@Override
	public String toString() {
		return "DecommissionViewState(isMandatory=" + this.isMandatory + ", shouldShow=" + this.shouldShow + ")";
	}
}
