/*
 * Implements RelatedProduct with name and materialNo required and imageUrl allowed to be null.
 * equals and hashCode treat a null imageUrl as a value of its own, equal only to another null.
 * Products without an image therefore still compare and hash by content.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

final class RelatedProductImpl extends RelatedProduct {


    private RelatedProductImpl(String name, String imageUrl, String materialNo) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.materialNo = materialNo;
    }

    private final String name;
    private final String imageUrl;
    private final String materialNo;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getMaterialNo() {
        return materialNo;
    }


    @Override
    public String toString() {
        return "RelatedProduct{"
                + "name=" + name + ", "
                + "imageUrl=" + imageUrl + ", "
                + "materialNo=" + materialNo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof RelatedProduct) {
            RelatedProduct that = (RelatedProduct) o;
            // name and materialNo are never null after build, so they use equals directly;
            // imageUrl alone needs the null branch.
            return (this.name.equals(that.getName()))
                    && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
                    && (this.materialNo.equals(that.getMaterialNo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        // A null imageUrl contributes 0, keeping hashCode consistent with equals, where two nulls
        // match.
        h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= materialNo.hashCode();
        return h$;
    }

    static final class Builder extends RelatedProduct.Builder {
        private String name;
        private String imageUrl;
        private String materialNo;

        @Override
        public RelatedProduct.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        // The image URL is optional and may be null.
        @Override
        public RelatedProduct.Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public RelatedProduct.Builder setMaterialNo(String materialNo) {
            if (materialNo == null) {
                throw new NullPointerException("Null materialNo");
            }
            this.materialNo = materialNo;
            return this;
        }

        @Override
        public RelatedProduct build() {
            // imageUrl is not checked here; with only materialNo unset the message is "Missing
            // required properties: materialNo".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.materialNo == null) {
                missing += " materialNo";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // imageUrl passes through as null when setImageUrl was never called or was given null.
            return new RelatedProductImpl(
                    this.name,
                    this.imageUrl,
                    this.materialNo);
        }
    }

}
