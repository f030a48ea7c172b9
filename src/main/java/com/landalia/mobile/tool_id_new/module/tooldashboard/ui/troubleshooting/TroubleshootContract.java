/*
 * Defines the presenter and view roles for troubleshooting. The view asks the presenter to load
 * data for a device and to supply a phone number. The presenter answers with a view model or with
 * an unknown error code.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.TroubleshootingViewModel;

public interface TroubleshootContract {
   public interface Presenter extends DataCallback {
      void loadTroubleshooting(AbstractToolStatus device);

      String getHotlinePhone();
   }

   public interface View2 extends ViewContract {
      void onDataLoaded(TroubleshootingViewModel data);

      void showCountry(String errorCode);
   }
}
