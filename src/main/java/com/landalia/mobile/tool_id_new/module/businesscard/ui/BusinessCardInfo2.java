/*
 * Holds a title, description, url and visibility flag as one immutable value, created only through
 * AutoValue's builder.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

import com.google.auto.value.AutoValue;

/**
 * Immutable value object
 */
@AutoValue
public abstract class BusinessCardInfo2 {

    public static Builder builder() {
        return new AutoValue_BusinessCardInfo2.Builder();
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getUrl();

    public abstract boolean isVisible();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setTitle(String title);

        public abstract Builder setDescription(String description);

        public abstract Builder setUrl(String url);

        public abstract Builder setVisible(boolean visible);

        public abstract BusinessCardInfo2 build();
    }
}
