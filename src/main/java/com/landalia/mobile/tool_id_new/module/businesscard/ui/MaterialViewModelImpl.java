/*
 * An immutable BusinessCardInfo holding a material number, short description and image URL,
 * returned through getName, getCompany and getPhone. The only way to create one is through the
 * nested Builder. Its setters reject null at once, and build reports every unset property in one
 * exception. Equality and hash use all three values.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

final class MaterialViewModelImpl extends BusinessCardInfo
{
    private final String materialNo;
    private final String shortDescription;
    private final String imageUrl;

    /**
     * Private so that only Builder.build creates instances. That guarantees the three fields are
     * non-null, which equals and hashCode depend on.
     */
    private MaterialViewModelImpl(final String materialNo, final String shortDescription, final String imageUrl)
    {
        this.materialNo = materialNo;
        this.shortDescription = shortDescription;
        this.imageUrl = imageUrl;
    }

    @Override
    public String getName()
    {
        return materialNo;
    }

    @Override
    public String getCompany()
    {
        return shortDescription;
    }

    @Override
    public String getPhone()
    {
        return imageUrl;
    }

    @Override
    public String toString()
    {
        return "MaterialViewModel{" + "materialNo=" + materialNo + ", " + "shortDescription=" + shortDescription + ", " + "imageUrl=" + imageUrl + "}";
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Any BusinessCardInfo with the same three accessor values counts as equal, not only
        // another instance of this class.
        if (o instanceof BusinessCardInfo)
        {
            BusinessCardInfo that = (BusinessCardInfo) o;
            return (this.materialNo.equals(that.getName())) && (this.shortDescription.equals(that.getCompany())) && (this.imageUrl.equals(that.getPhone()));
        }
        return false;
    }

    /**
     * Starts from 1, multiplies by 1000003 and XORs in each field's hash in turn. The field order
     * affects the result.
     */
    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= this.materialNo.hashCode();
        h *= 1000003;
        h ^= this.shortDescription.hashCode();
        h *= 1000003;
        h ^= this.imageUrl.hashCode();
        return h;
    }

    static final class Builder extends BusinessCardInfo.Builder
    {
        private String materialNo;
        private String shortDescription;
        private String imageUrl;

        /**
         * Each setter throws a NullPointerException naming its property as soon as it gets null,
         * and returns the builder for chaining.
         */
        @Override
        public BusinessCardInfo.Builder setName(String materialNo)
        {
            if (materialNo == null)
            {
                throw new NullPointerException("Null materialNo");
            }
            this.materialNo = materialNo;
            return this;
        }

        @Override
        public BusinessCardInfo.Builder setCompany(String shortDescription)
        {
            if (shortDescription == null)
            {
                throw new NullPointerException("Null shortDescription");
            }
            this.shortDescription = shortDescription;
            return this;
        }

        @Override
        public BusinessCardInfo.Builder setPhone(String imageUrl)
        {
            if (imageUrl == null)
            {
                throw new NullPointerException("Null imageUrl");
            }
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Example: if only setName was called, the message is "Missing required properties:
         * shortDescription imageUrl".
         */
        @Override
        public BusinessCardInfo build()
        {
            String missing = "";
            if (this.materialNo == null)
            {
                missing += " materialNo";
            }
            if (this.shortDescription == null)
            {
                missing += " shortDescription";
            }
            if (this.imageUrl == null)
            {
                missing += " imageUrl";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new MaterialViewModelImpl(this.materialNo, this.shortDescription, this.imageUrl);
        }
    }
}
