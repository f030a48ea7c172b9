/*
 * Sets the activity's public presenter field directly to the given presenter.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting;

public final class TroubleshootPresenterBinder {
   public static void bindPresenter(TroubleshootActivity activity, TroubleshootContract.Presenter presenter) {
      activity.presenter = presenter;
   }
}
