package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;


/**
 * Immutable value type for the service alert banner. Icon, due date and description are
 * required, so build() fails if any of them is left unset.
 */
public abstract class ServiceAlert {

    @DrawableRes
    public abstract int getIconRes();

    public abstract String getTitle();

    public abstract String getDueDate();

    public abstract String getDescription();

    /**
     * The only optional property. The presenter's reminder flow never sets it, so there it stays
     * null.
     */
    @Nullable
    public abstract String getFooter();



    public static Builder builder(){
        return new NextServiceDetailsViewModel.Builder();
    }
    public static abstract class Builder {
        public abstract ServiceAlert build();
        public abstract Builder setIconRes(@DrawableRes int iconRes);
        public abstract Builder setTitle(String title);
        public abstract Builder setDueDate(String dueDate);
        public abstract Builder setDescription(String description);
        public abstract Builder setFooter(@Nullable String footer);
    }
}
