/*
 * Implements Video as three required strings that are compared and hashed as a whole. The nested
 * Builder is the only route to the private constructor. It refuses null at each setter and reports
 * every unset field at build, which is why equals and hashCode need no null checks.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

final class VideoImpl extends Video {


    private VideoImpl(String name, String thumbnailUrl, String videoUrl) {
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
    }

    private final String name;
    private final String thumbnailUrl;
    private final String videoUrl;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }


    @Override
    public String toString() {
        return "Video{"
                + "name=" + name + ", "
                + "thumbnailUrl=" + thumbnailUrl + ", "
                + "videoUrl=" + videoUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof Video) {
            Video that = (Video) o;
            // Any Video qualifies; name, thumbnail URL and video URL must all match exactly
            // through the other object's getters.
            return (this.name.equals(that.getName()))
                    && (this.thumbnailUrl.equals(that.getThumbnailUrl()))
                    && (this.videoUrl.equals(that.getVideoUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With field hashes a, b, c for name, thumbnail URL and video URL, the result is
        // ((((1000003 ^ a) * 1000003) ^ b) * 1000003) ^ c, with int overflow wrapping.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= thumbnailUrl.hashCode();
        h$ *= 1000003;
        h$ ^= videoUrl.hashCode();
        return h$;
    }

    /**
     * No synchronization and no reset after build, so one builder can build again with the same or
     * replaced values.
     */
    static final class Builder extends Video.Builder {
        private String name;
        private String thumbnailUrl;
        private String videoUrl;

        @Override
        public Video.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        /**
         * Unlike the image URL of RelatedProduct, the thumbnail URL is required here, and build
         * fails if it was never set.
         */
        @Override
        public Video.Builder setThumbnailUrl(String thumbnailUrl) {
            if (thumbnailUrl == null) {
                throw new NullPointerException("Null thumbnailUrl");
            }
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        @Override
        public Video.Builder setVideoUrl(String videoUrl) {
            if (videoUrl == null) {
                throw new NullPointerException("Null videoUrl");
            }
            this.videoUrl = videoUrl;
            return this;
        }

        @Override
        public Video build() {
            // Lists every unset field; a builder given only a name reports "Missing required
            // properties: thumbnailUrl videoUrl".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.thumbnailUrl == null) {
                missing += " thumbnailUrl";
            }
            if (this.videoUrl == null) {
                missing += " videoUrl";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new VideoImpl(
                    this.name,
                    this.thumbnailUrl,
                    this.videoUrl);
        }
    }

}
