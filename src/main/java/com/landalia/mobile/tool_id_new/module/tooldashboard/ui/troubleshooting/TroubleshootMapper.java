/*
 * Chooses a live data builder from the device's status type and keeps it for the next mapping
 * call. getTabTitles must run before mapHridValues, because it sets the builder that mapping uses,
 * and each call replaces it.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolHidamoStatus;
import com.landalia.mobile.tool_id_new.feature.status.model.LiveDataModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataViewModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view.EmptyLiveDataBuilder;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view.LiveDataBuilder;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view.TroubleshootingLiveDataBuilder;

import java.util.Map;

public class TroubleshootMapper {
   private LiveDataBuilder liveData;

   public String[] getTabTitles(AbstractToolStatus bleDevice) {
      String[] hrids;
      // Bx status gets the empty builder and Hidamo status the troubleshooting builder; both
      // supply the hrids to request.
      if(bleDevice instanceof ToolBxStatus) {
         this.liveData = new EmptyLiveDataBuilder();
         hrids = this.liveData.getHrids();
      } else {
         if(!(bleDevice instanceof ToolHidamoStatus)) {
            // Any other type, null included since instanceof is then false, throws and leaves the
            // previous builder in place.
            throw new IllegalArgumentException();
         }

         this.liveData = new TroubleshootingLiveDataBuilder();
         hrids = this.liveData.getHrids();
      }

      return hrids;
   }

   public LiveDataViewModel mapHridValues(Map<String, LiveDataModel> hridValueMap) {
      return this.liveData.build(hridValueMap);
   }
}
