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
    }

}
