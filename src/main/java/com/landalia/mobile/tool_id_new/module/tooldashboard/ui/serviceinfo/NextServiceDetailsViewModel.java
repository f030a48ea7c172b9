/*
 * Immutable value holding what one service alert row shows: an icon resource id, an optional
 * title, a required subtitle and message, and an optional footer text. Instances can only be made
 * through the nested Builder, because the constructor is private; build() rejects a missing icon,
 * subtitle or message. The ServiceAlert getters return fields stored under other names: getDueDate
 * gives subtitle, getDescription gives message and getFooter gives description. equals compares
 * against any ServiceAlert through those getters, and hashCode mixes the same five values.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

import java.util.Objects;

final class NextServiceDetailsViewModel extends ServiceAlert {

    private final int iconResourceId;
    private final String title;
    private final String subtitle;
    private final String message;
    private final String description;

    /**
     * Stores values as given with no checks; the null rules are enforced only by Builder setters
     * and build().
     */
    private NextServiceDetailsViewModel(int iconResourceId, String title, String subtitle, String message, String description) {
        this.iconResourceId = iconResourceId;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.description = description;
    }

    @Override
    public int getIconRes() {
        return iconResourceId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The due date is kept in the subtitle field, so this getter and Builder.setDueDate are the
     * two ends of the same value.
     */
    @Override
    public String getDueDate() {
        return subtitle;
    }

    @Override
    public String getDescription() {
        return message;
    }

    @Override
    public String getFooter() {
        return description;
    }

    @Override
    public String toString() {
        return "NextServiceDetailsViewModel{iconResourceId=" + iconResourceId + ", title=" + title + ", subtitle=" + subtitle
                + ", message=" + message + ", description=" + description + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ServiceAlert implementation, not only this class, by reading its getters;
        // title and footer are compared null-aware, while subtitle and message use equals directly
        // because build() guarantees they are non-null.
        if (o instanceof ServiceAlert) {
            ServiceAlert that = (ServiceAlert) o;
            return iconResourceId == that.getIconRes()
                    && (title == null ? that.getTitle() == null : title.equals(that.getTitle()))
                    && subtitle.equals(that.getDueDate())
                    && message.equals(that.getDescription())
                    && (description == null ? that.getFooter() == null : description.equals(that.getFooter()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in turn, multiplies by 1000003 and XORs in the field's hash, with a null
        // field adding 0. Example: starting from 1, the icon step gives 1000003, and with
        // iconResourceId 5 the XOR gives 1000006.
        int h = 1;
        h *= 1000003;
        h ^= iconResourceId;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= subtitle.hashCode();
        h *= 1000003;
        h ^= message.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        return h;
    }

    static final class Builder extends ServiceAlert.Builder {
        /**
         * Boxed Integer so build() can tell an icon that was never set (null) from an icon id of
         * 0.
         */
        private Integer iconResourceId;
        private String title;
        private String subtitle;
        private String message;
        private String description;

        @Override
        public ServiceAlert.Builder setIconRes(int icon) {
            this.iconResourceId = icon;
            return this;
        }

        @Override
        public ServiceAlert.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Rejects null at once with a NullPointerException; setTitle and setFooter accept null
         * because those fields are optional.
         */
        @Override
        public ServiceAlert.Builder setDueDate(String dueDate) {
            Objects.requireNonNull(dueDate, "Null subtitle");
            this.subtitle = dueDate;
            return this;
        }

        @Override
        public ServiceAlert.Builder setDescription(String desc) {
            Objects.requireNonNull(desc, "Null message");
            this.message = desc;
            return this;
        }

        @Override
        public ServiceAlert.Builder setFooter(String footer) {
            this.description = footer;
            return this;
        }

        @Override
        public ServiceAlert build() {
            // Collects the name of every missing required field before failing, so one exception
            // lists them all. With only the icon set, the message is "Missing required properties:
            // subtitle message".
            String missing = "";
            if (iconResourceId == null) {
                missing += " iconResourceId";
            }
            if (subtitle == null) {
                missing += " subtitle";
            }
            if (message == null) {
                missing += " message";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // iconResourceId is unboxed here; the check above has already thrown if it was null.
            return new NextServiceDetailsViewModel(iconResourceId, title, subtitle, message, description);
        }
    }
}
