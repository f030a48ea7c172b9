// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: a consent purpose.
package io.didomi.sdk;

/**
 * A consent purpose with its texts and an optional category; equality and hash go by id alone.
 */
public class Purpose {
    private String id;
    private String iabId;
    private String name;
    private String description;
    private String descriptionLegal;
    private io.didomi.sdk.purpose.Purpose category;

    public Purpose(String id, String iabId, String name, String description, String descriptionLegal) {
        this.id = id;
        this.iabId = iabId;
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
    }

    public String getId() {
        return id;
    }

    public String getIabId() {
        return iabId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionLegal() {
        return descriptionLegal;
    }

    public io.didomi.sdk.purpose.Purpose getCategory() {
        return category;
    }

    public void setCategory(io.didomi.sdk.purpose.Purpose category) {
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Purpose && id != null && id.equals(((Purpose) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
