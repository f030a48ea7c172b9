/*
 * Describes one row of the business card list as an immutable AutoValue object: three optional
 * texts, a drawable resource id, a numeric type code and clickable and loading flags.
 * BusinessCardAdapter sorts rows by the type, binds the texts and flags into a row view, and picks
 * the click action from the type as well.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

import androidx.annotation.Nullable;
import com.google.auto.value.AutoValue;

/**
 * Immutable value object
 */
@AutoValue
public abstract class BusinessCardRow {

    /**
     * Sets all seven properties, so build() never fails because one is missing. The three strings
     * may be null; the adapter's blank check hides null and empty ones.
     */
    public static BusinessCardRow create(
            int imageResId,
            String title,
            String subtitle,
            String message,
            int type,
            boolean isClickable,
            boolean isLoading
    ) {
        return builder()
                .setType(type)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setMessage(message)
                .setImageResId(imageResId)
                .setClickable(isClickable)
                .setLoading(isLoading)
                .build();
    }

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getSubtitle();

    @Nullable
    public abstract String getMessage();

    /**
     * Must name a drawable, since the adapter loads it whenever the row is not loading.
     */
    public abstract int getImageResId();

    public abstract boolean isClickable();

    public abstract boolean isLoading();

    /**
     * Acts as both sort key (lower codes first) and action selector in BusinessCardAdapter, where
     * codes 1 to 6 have actions.
     */
    public abstract int getType();

    public static Builder builder() {
        return new AutoValue_BusinessCardRow.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setType(int type);

        public abstract Builder setTitle(String title);

        public abstract Builder setSubtitle(String subtitle);

        public abstract Builder setMessage(String message);

        public abstract Builder setImageResId(int imageResId);

        public abstract Builder setClickable(boolean isClickable);

        public abstract Builder setLoading(boolean isLoading);

        /**
         * Fails with IllegalStateException when any property is unset, the primitive ones
         * included.
         */
        public abstract BusinessCardRow build();
    }
}
