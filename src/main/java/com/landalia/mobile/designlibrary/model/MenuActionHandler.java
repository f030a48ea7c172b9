package com.landalia.mobile.designlibrary.model;

import android.view.MenuItem;

/**
 * Receives the item picked from a LandaliaHeaderView's menu.
 */
public interface MenuActionHandler {
    void onMenuItemSelected(MenuItem item);
}
