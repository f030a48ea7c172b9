/*
 * Holds one filter choice: a display name and a tick flag, which is the only mutable state and is
 * flipped by the adapter on clicks.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

public class FilterItem {

    private String name;
    private boolean selected;

    public FilterItem(String name, boolean selectedItems) {
        this.name = name;
        this.selected = selectedItems;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs both the name and the tick flag to match, so the same name in another
        // tick state compares unequal.
        if (obj instanceof FilterItem) {
            FilterItem filterItem = (FilterItem) obj;
            if (filterItem.isSelected() == this.selected && filterItem.getName().equals(this.name))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
