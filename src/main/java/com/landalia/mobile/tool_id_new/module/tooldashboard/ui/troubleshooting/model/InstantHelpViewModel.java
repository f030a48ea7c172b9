package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * An Instant Help View Model.
 */
public final class InstantHelpViewModel implements Parcelable {
    /**
     * Equality and hashing are inherited from Object, so two instances with the same content are
     * not equal.
     */
    private final boolean isServiceRequired;
    private final String faultDescription;
    private final String imageUrl;
    private final int placeHolderIcon;
    private final Solution[] solutions;

    /**
     * Initializes a new instance of the {@link InstantHelpViewModel} class.
     *
     * @param isServiceRequired   service is required
     * @param faultDescription    fault description
     * @param imageUrl            image url
     * @param placeHolderIcon     place holder icon
     * @param solutions           solutions
     */
    public InstantHelpViewModel(boolean isServiceRequired,
                                String faultDescription,
                                String imageUrl,
                                int placeHolderIcon,
                                Solution[] solutions) {
        Intrinsics.checkNotNullParameter(faultDescription, "faultDescription");
        Intrinsics.checkNotNullParameter(solutions, "solutions");

        this.isServiceRequired = isServiceRequired;
        this.faultDescription = faultDescription;
        // imageUrl is not checked and may be null. writeString and readString carry null through
        // parceling.
        this.imageUrl = imageUrl;
        this.placeHolderIcon = placeHolderIcon;
        this.solutions = solutions;
    }

    /**
     * Returns whether or not the service is required.
     * @return boolean whether or not the service is required.
     */
    public final boolean isServiceRequired() {
        return isServiceRequired;
    }

    /**
     * Returns the fault description.
     * @return the fault description
     */
    public final String getFaultDescription() {
        return faultDescription;
    }

    /**
     * @return imageUrl
     */
    public final String getImageUrl() {
        return imageUrl;
    }

    /**
     * @return placeHolderIcon
     */
    public final int getPlaceHolderIcon() {
        return placeHolderIcon;
    }

    /**
     * @return solutions
     */
    public final Solution[] getSolutions() {
        return solutions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "InstantHelpViewModel(isServiceRequired=" + isServiceRequired + ", faultDescription=" + faultDescription + ", imageUrl=" + imageUrl + ", placeHolderIcon=" + placeHolderIcon + ", solutions=" + Arrays.toString(solutions) + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Field order here must match readFromParcel exactly: the flag as 1 or 0, description,
        // image URL, icon, solution count, then each solution.
        out.writeInt(isServiceRequired ? 1 : 0);
        out.writeString(faultDescription);
        out.writeString(imageUrl);
        out.writeInt(placeHolderIcon);

        Solution[] solutions = this.solutions;
        int length = solutions.length;

        // Solutions have no null marker, so every element must be non-null. Two solutions write 2
        // followed by both solutions' fields.
        out.writeInt(length);
        for (int i = 0; i != length; i++) {
            solutions[i].writeToParcel(out, flags);
        }
    }

    /**
     * An Instant Help View Model Creator.
     */
    public static final class InstantHelpViewModelCreator implements Parcelable.Creator<InstantHelpViewModel> {

        /**
         * Read from parcel to this type.
         * @param parcel the parcel
         * @return read from parcel to this type
         */
        public final InstantHelpViewModel readFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Any non-zero value reads as true.
            boolean isServiceRequired = (parcel.readInt() != 0);
            String faultDescription = parcel.readString();
            String imageUrl = parcel.readString();
            int placeHolderIcon = parcel.readInt();

            int length = parcel.readInt();
            Solution[] solutions = new Solution[length];
            for (int i = 0; i != length; i++) {
                // Each solution is read with Solution.CREATOR, matching the Solution.writeToParcel
                // calls used on write.
                solutions[i] = Solution.CREATOR.createFromParcel(parcel);
            }

            return new InstantHelpViewModel(isServiceRequired, faultDescription, imageUrl, placeHolderIcon,
                    solutions);
        }

        @Override
        public InstantHelpViewModel createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        /**
         * @param size size
         * @return new array
         */
        public final InstantHelpViewModel[] newArrayOf(int size) {
            return new InstantHelpViewModel[size];
        }

        @Override
        public InstantHelpViewModel[] newArray(int size) {
            return newArrayOf(size);
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public static final Creator<InstantHelpViewModel> CREATOR = new InstantHelpViewModelCreator();
}
