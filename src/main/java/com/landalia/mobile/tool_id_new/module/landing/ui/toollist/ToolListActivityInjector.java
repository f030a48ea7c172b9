/*
 * Three static setters write injected collaborators straight into ToolListActivity fields: a
 * StateSource, a ToolListView presenter, and a CommonUi instance that is stored in the activity's
 * fileShareHelper field.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import com.landalia.mobile.tool_id_new.common.ui.state.StateSource;

public final class ToolListActivityInjector {

  public static void injectCommonUi(ToolListActivity activity, StateSource stateSource) {
    activity.stateSource = stateSource;
  }

  public static void injectPresenter(ToolListActivity activity,
      ToolListContract.ToolListView presenter) {
    activity.toolListPresenter = presenter;
  }

  public static void injectUiNavigator(ToolListActivity activity, CommonUi uiNavigator) {
    activity.fileShareHelper = uiNavigator;
  }
}
