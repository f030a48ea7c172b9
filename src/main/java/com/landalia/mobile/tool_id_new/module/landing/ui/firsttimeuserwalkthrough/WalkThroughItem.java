package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough;

/**
 * One page of the first-time walkthrough: an image and three texts, each a resource id; 0 means
 * the page has none of that kind.
 */
public abstract class WalkThroughItem {

    public abstract int getImageRes();

    public abstract int getTitleRes();

    public abstract int getDescriptionRes();

    public abstract int getButtonTextRes();

    public static WalkThroughItem create(int imageRes, int titleRes, int descriptionRes, int buttonTextRes) {
        return new FirstTimeUserModel(imageRes, titleRes, descriptionRes, buttonTextRes);
    }
}
