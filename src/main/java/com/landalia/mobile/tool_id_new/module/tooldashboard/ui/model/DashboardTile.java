/*
 * Holds one dashboard tile's title, image resource, feature key and display flags, set at
 * construction and read through getters only. equals compares all eight fields, using equals for
 * key and title and == for the rest.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.model;

public class DashboardTile {

    private String title;
    private int imageResId;
    private String key;
    private boolean bleVisible;
    private boolean connected;
    private boolean enabled;
    private boolean badgeVisible;
    private boolean selectable;

    /**
     * enabled comes before connected in the parameter list, the same order as create and the call
     * in buildTiles.
     */
    public DashboardTile(String title, int imageResId, String key, boolean bleVisible, boolean enabled, boolean connected, boolean badgeVisible, boolean selectable) {
        this.title = title;
        this.imageResId = imageResId;
        this.key = key;
        this.bleVisible = bleVisible;
        this.enabled = enabled;
        this.connected = connected;
        this.badgeVisible = badgeVisible;
        this.selectable = selectable;
    }

    /**
     * Delegates to the constructor with the arguments in the same order.
     */
    public static DashboardTile create(String title, int imageResId, String key, boolean bleVisible, boolean enabled, boolean connected, boolean badgeVisible, boolean selectable) {
        return new DashboardTile(title, imageResId, key, bleVisible, enabled, connected, badgeVisible, selectable);
    }

    public String getTitle() {
        return title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getKey() {
        return key;
    }

    public boolean isBleVisible() {
        return bleVisible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isConnected() {
        return connected;
    }


    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument or any other type fails the instanceof check and gives false.
        if (o instanceof DashboardTile) {
            DashboardTile tmpTile = (DashboardTile) o;
            // Key and title are compared by calling equals on the other tile's values.
            return (tmpTile.getImageResId() == this.imageResId
                    && tmpTile.getKey().equals(this.key)
                    && tmpTile.getTitle().equals(this.title)
                    && tmpTile.isEnabled() == enabled
                    && tmpTile.isBleVisible() == bleVisible
                    && tmpTile.isConnected() == connected
                    && tmpTile.isBadgeVisible() == badgeVisible
                    && tmpTile.isSelectable() == selectable);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
