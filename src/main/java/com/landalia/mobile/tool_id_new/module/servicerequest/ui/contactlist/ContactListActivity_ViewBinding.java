/*
 * Connects the five view fields of ContactListActivity to views in the inflated layout and clears
 * them again. The constructor looks up each id under the source view and casts it to the field's
 * type. unbind sets the same fields to null and can succeed only once.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class ContactListActivity_ViewBinding implements Unbinder {
    private ContactListActivity target;

    public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has a different type, so a layout mismatch shows up at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.contactSearchView = Utils.findRequiredViewAsType(source, R.id.search_contact_text, "field 'contactSearchView'", SearchView.class);
        target.noOtherContactsErrorTextView = Utils.findRequiredViewAsType(source, R.id.no_other_error_text_view, "field 'noOtherContactsErrorTextView'", TextView.class);
        target.otherContactListRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_contact_list, "field 'otherContactListRecyclerView'", RecyclerView.class);
        target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressViewLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContactListActivity target = this.target;
        // A second call throws here, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.contactSearchView = null;
        target.noOtherContactsErrorTextView = null;
        target.otherContactListRecyclerView = null;
        target.progressViewLayout = null;
    }
}
