/*
 * Defines an immutable related-product value with a name, an image URL and a material number,
 * built through RelatedProductImpl.Builder. id and name forward to setMaterialNo and setName, so
 * they share those setters' null checks, while the image URL stays optional.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

public abstract class RelatedProduct {


    public abstract String getName();

    public abstract String getImageUrl();

    public abstract String getMaterialNo();

    public static Builder builder() {
        return new RelatedProductImpl.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setName(String val);

        public abstract Builder setImageUrl(String val);

        public abstract Builder setMaterialNo(String val);

        public abstract RelatedProduct build();

        // The names the product repository builds a related product with.
        public Builder id(String val) {
            return setMaterialNo(val);
        }

        public Builder name(String val) {
            return setName(val);
        }
    }

}
