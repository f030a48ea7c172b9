/*
 * Implements Document as a two-string value whose equals and hashCode both use name and
 * documentUrl. Its nested Builder is the only path to the private constructor. That Builder
 * refuses null values as they are set and refuses unset ones at build.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

final class DocumentImpl extends Document {


    private DocumentImpl(String name,  String documentUrl) {
        this.name = name;
        this.documentUrl = documentUrl;
    }

    private final String name;
    private final String documentUrl;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDocumentUrl() {
        return documentUrl;
    }


    @Override
    public String toString() {
        return "Document{"
                + "name=" + name + ", "
                + "documentUrl=" + documentUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Any Document qualifies and is compared through its getters; both fields must match
        // exactly.
        if (o instanceof Document) {
            Document that = (Document) o;
            return (this.name.equals(that.getName()))
                    && (this.documentUrl.equals(that.getDocumentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With name hash a and URL hash b this computes ((1000003 ^ a) * 1000003) ^ b in wrapping
        // int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= documentUrl.hashCode();
        return h$;
    }

    static final class Builder extends Document.Builder {
        private String name;
        private String documentUrl;

        /**
         * Throws NullPointerException at once on null and returns this builder, which the title
         * forwarder in Document.Builder also goes through.
         */
        @Override
        public Document.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public Document.Builder setDocumentUrl(String documentUrl) {
            if (documentUrl == null) {
                throw new NullPointerException("Null documentUrl");
            }
            this.documentUrl = documentUrl;
            return this;
        }

        @Override
        public Document build() {
            // Lists every unset field; with neither set the message is "Missing required
            // properties: name documentUrl".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.documentUrl == null) {
                missing += " documentUrl";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DocumentImpl(
                    this.name,
                    this.documentUrl);
        }
    }

}
