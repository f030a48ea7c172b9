/*
 * Marker interface that lets a button callback be used wherever a ViewContract is expected.
 */
package com.landalia.mobile.tool_id_new.common.ui;

import com.landalia.mobile.tool_id_new.base.ViewContract;

public interface ButtonCallbacks extends ViewContract {
}
