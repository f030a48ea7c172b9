/*
 * Plain holder for the adapter's single group: a title, a subtitle that may be null, and an item
 * list that starts empty and is returned directly, so callers fill it through getItems.
 */
package com.landalia.mobile.tool_id_new.common.ui.grouplist;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

public class ListGroup {
    String title;
    String subtitle;
    List<ServiceRequest> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<ServiceRequest> getItems() {
        return items;
    }

}
