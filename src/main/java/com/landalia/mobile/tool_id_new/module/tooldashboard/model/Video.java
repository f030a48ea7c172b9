package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

/**
 * Abstract value type. builder() returns a new builder, which requires all three fields before
 * build.
 */
public abstract class Video {


    public abstract String getName();

    public abstract String getThumbnailUrl();

    public abstract String getVideoUrl();


    public static Builder builder() {
        return new VideoImpl.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setName(String val);

        public abstract Builder setThumbnailUrl(String val);

        public abstract Builder setVideoUrl(String val);

        public abstract Video build();

        // The names the product repository builds a video with; the description takes the
        // thumbnail slot, as the stored product entity does.
        public Builder title(String val) {
            return setName(val);
        }

        public Builder url(String val) {
            return setVideoUrl(val);
        }

        public Builder setUrl(String val) {
            return setVideoUrl(val);
        }

        public Builder description(String val) {
            return setThumbnailUrl(val);
        }
    }

}
