/*
 * Immutable value holding the four resource ids of one walkthrough page, with equality and hashing
 * based on those ids.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough;

final class FirstTimeUserModel extends WalkThroughItem {

    private final int imageRes;
    private final int titleRes;
    private final int descriptionRes;
    private final int buttonTextRes;

    FirstTimeUserModel(int imageRes, int titleRes, int descriptionRes, int buttonTextRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.buttonTextRes = buttonTextRes;
    }

    @Override
    public int getImageRes() {
        return imageRes;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public int getDescriptionRes() {
        return descriptionRes;
    }

    @Override
    public int getButtonTextRes() {
        return buttonTextRes;
    }

    @Override
    public String toString() {
        // Ids are printed as raw ints, not resolved to their resources.
        return "FirstTimeUserModel{"
                + "image=" + imageRes
                + ", title=" + titleRes
                + ", description=" + descriptionRes
                + ", buttonText=" + buttonTextRes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any WalkThroughItem can compare equal, not only this class, since the ids are read
        // through the getters; two items with the same four ids match whatever their concrete
        // types.
        if (o instanceof WalkThroughItem) {
            WalkThroughItem that = (WalkThroughItem) o;
            return this.imageRes == that.getImageRes()
                    && this.titleRes == that.getTitleRes()
                    && this.descriptionRes == that.getDescriptionRes()
                    && this.buttonTextRes == that.getButtonTextRes();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the ids in field order: multiply by 1000003, then XOR the next id, letting int
        // overflow wrap. The same four ids always give the same hash, which keeps it consistent
        // with equals, while swapping two ids usually changes it.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= imageRes;
        h$ *= 1000003;
        h$ ^= titleRes;
        h$ *= 1000003;
        h$ ^= descriptionRes;
        h$ *= 1000003;
        h$ ^= buttonTextRes;
        return h$;
    }
}
