/*
 * Assigns a presenter to the package-private field of ContactListActivity from outside the
 * activity.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist;

public final class PresenterInjector {

    public static void injectPresenter(ContactListActivity activity, ContactListContract.ContactListPresenter presenter) {
        activity.presenter = presenter;
    }
}
