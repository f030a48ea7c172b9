/*
 * Pairs the instant-help model with the live-data model for one troubleshooting screen state;
 * unlike its parts it is not Parcelable. Both parts are required, so equals and hashCode can call
 * them without null checks.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Troubleshooting View Model.
 */
public final class TroubleshootingViewModel {
    private final InstantHelpViewModel instantHelpModel;
    private final LiveDataViewModel liveDataModel;

    /**
     * Initializes a new instance of the {@link TroubleshootingViewModel} class.
     *
     * @param instantHelpModel    instant help ui model
     * @param liveDataModel       live data ui model
     */
    public TroubleshootingViewModel(InstantHelpViewModel instantHelpModel,
                                    LiveDataViewModel liveDataModel) {
        Intrinsics.checkNotNullParameter(instantHelpModel, "instantHelpModel");
        // Checked up front so the getters never return null.
        Intrinsics.checkNotNullParameter(liveDataModel, "liveDataModel");

        this.instantHelpModel = instantHelpModel;
        this.liveDataModel = liveDataModel;
    }

    /**
     * @return instantHelpModel
     */
    public final InstantHelpViewModel getInstantHelpModel() {
        return instantHelpModel;
    }

    /**
     * @return liveDataModel
     */
    public final LiveDataViewModel getLiveDataModel() {
        return liveDataModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TroubleshootingViewModel)) {
            return false;
        }

        TroubleshootingViewModel troubleshootingViewModel = (TroubleshootingViewModel) o;
        // InstantHelpViewModel compares by identity, so two troubleshooting models are equal only
        // if they hold the very same instant-help instance and live data models with equal row
        // lists.
        if (!Intrinsics.areEqual(this.instantHelpModel, troubleshootingViewModel.instantHelpModel)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.liveDataModel, troubleshootingViewModel.liveDataModel)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix: for part hashes 2 and 3 the result is 2 * 31 + 3 = 65.
        return (instantHelpModel.hashCode() * 31) + liveDataModel.hashCode();
    }

    @Override
    public String toString() {
        return "TroubleshootingViewModel(instantHelpModel=" + instantHelpModel + ", liveDataModel=" +
                liveDataModel + ")";
    }
}
