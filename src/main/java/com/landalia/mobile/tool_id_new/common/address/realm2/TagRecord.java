package com.landalia.mobile.tool_id_new.common.address.realm2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;

/**
 * Stored label with a Realm-backed list of tag strings and a count; only the tags can be read
 * back. The address repository queries the label as "customerId" and the count as
 * "addressCategory".
 */
public class TagRecord extends RealmObject {

    @RealmField(name = "customerId")
    private String label;
    private RealmList<String> tags;
    @RealmField(name = "addressCategory")
    private int count;

    public void setLabel(String label) {
        this.label = label;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    public void setTags(RealmList<String> tags) {
        this.tags = tags;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
