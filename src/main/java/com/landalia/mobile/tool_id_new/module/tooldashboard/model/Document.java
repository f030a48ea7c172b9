/*
 * Defines an immutable document value with a name and a URL string, built through
 * DocumentImpl.Builder. title and url forward to setName and setDocumentUrl, so they keep the same
 * null checks.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

public abstract class Document {


    public abstract String getName();

    public abstract String getDocumentUrl();

    public static Builder builder() {
        return new DocumentImpl.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setName(String val);

        public abstract Builder setDocumentUrl(String val);

        public abstract Document build();

        // The names the product repository builds a document with.
        public Builder title(String val) {
            return setName(val);
        }

        public Builder url(String val) {
            return setDocumentUrl(val);
        }
    }

}
