/*
 * Carries one suggested fix: an optional description text and a required array of action strings.
 * It is Parcelable so arrays of solutions can be written inside InstantHelpViewModel's parcel. The
 * description is written before the actions and read back in that order. equals and hashCode keep
 * Object's identity semantics, so two solutions with the same text are not equal.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Solution.
 */
public final class Solution implements Parcelable {
    private final String solutionDescription;
    private final String[] actions;

    /**
     * Initializes a new instance of the {@link Solution} class.
     *
     * @param solutionDescription solution description
     * @param actions             actions
     */
    public Solution(String solutionDescription, String[] actions) {
        // Only actions is checked; solutionDescription may be null, and writeString and readString
        // carry null through a parcel.
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.solutionDescription = solutionDescription;
        this.actions = actions;
    }

    /**
     * @return solutionDescription
     */
    public final String getSolutionDescription() {
        return solutionDescription;
    }

    /**
     * @return actions
     */
    public final String[] getActions() {
        return actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Solution(solutionDescription=" + solutionDescription + ", actions=" + Arrays.toString(actions) + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(solutionDescription);
        // writeStringArray records the array length along with the elements, which
        // createStringArray uses on the way back.
        out.writeStringArray(actions);
    }

    /**
     * A Solution Creator.
     */
    public static final class SolutionCreator implements Parcelable.Creator<Solution> {

        /**
         * Read from parcel to this type.
         * @param parcel the parcel
         * @return read from parcel to this type
         */
        public final Solution readFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            String solutionDescription = parcel.readString();
            // Builds a new array of the written length, so the read object never shares its array
            // with the object that was written.
            String[] actions = parcel.createStringArray();

            return new Solution(solutionDescription, actions);
        }

        @Override
        public Solution createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        /**
         * @param size size
         * @return new array
         */
        public final Solution[] newArrayOf(int size) {
            return new Solution[size];
        }

        @Override
        public Solution[] newArray(int size) {
            return newArrayOf(size);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Identity comparison: a Solution equals only itself, so description and actions are not
        // compared.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public static final Creator<Solution> CREATOR = new SolutionCreator();
}
