/*
 * Loads troubleshooting data for one device and turns it into the view's model. The mapper first
 * gives the hrids for the device, which also sets the builder it maps with; the status source then
 * loads with device and hrids. Each emitted status becomes instant help plus live data, handed to
 * onDataLoaded. Errors are sorted into login, unknown-code and generic cases.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting;

import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.troubleshooting.exceptions.UnknownTroubleshootCodeException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.feature.status.model.Cause;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatusWithLiveData;
import com.landalia.mobile.tool_id_new.feature.status.model.TroubleshootInfo;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.InstantHelpViewModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataViewModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.Solution;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.TroubleshootingViewModel;

public class TroubleshootPresenter implements TroubleshootContract.Presenter {
   private TroubleshootContract.View2 view;
   private ToolStatusSource useCase;
   private TroubleshootMapper mapper;
   private StoreInfo infoProvider;

   @Override
   public void onDataLoaded() {
   }

   @Override
   public void onDataFailed() {
   }

   @Override
   public void loadTroubleshooting(AbstractToolStatus device) {
      // Every call subscribes anew; each emission triggers another onDataLoaded on the view.
      this.useCase.loadStatus(device, this.mapper.getTabTitles(device)).subscribe(new io.reactivex.observers.DisposableObserver() {
         @Override
         public void onNext(Object toolStatus) {
            // The raw observer receives Object, so this casts and passes the status to the typed
            // overload below.
            this.onNext((ToolStatusWithLiveData)toolStatus);
         }

         public void onNext(ToolStatusWithLiveData toolStatus) {
            InstantHelpViewModel troubleshootData = TroubleshootPresenter.this.buildTroubleshootData(toolStatus.getTroubleshootInfo(), toolStatus.isServiceRequired(), toolStatus.getStatus());
            // Uses the builder chosen by the getTabTitles call above; a load for a different
            // device type in between would have switched it.
            LiveDataViewModel liveData = TroubleshootPresenter.this.mapper.mapHridValues(toolStatus.getHridsValueMap());
            TroubleshootPresenter.this.view.onDataLoaded(new TroubleshootingViewModel(troubleshootData, liveData));
         }

         @Override
         public void onError(Throwable error) {
            if(error instanceof UnauthorizedException) {
               // 21 matches the activity's default request code; the status code lets the activity
               // decide whether a login is needed.
               TroubleshootPresenter.this.view.showError(21, ((UnauthorizedException)error).getStatusCode());
            } else if(error instanceof UnknownTroubleshootCodeException) {
               TroubleshootPresenter.this.view.showCountry(((UnknownTroubleshootCodeException)error).getErrorCode());
            } else {
               // Any other failure is reported with status code 10.
               TroubleshootPresenter.this.view.showError(21, 10);
            }
         }

         @Override
         public void onComplete() {
         }
      });
   }

   @Override
   public String getHotlinePhone() {
      // The phone number the activity dials is the store info's getStoreUrl value.
      return this.infoProvider.getStoreUrl();
   }

   // Solutions are only listed when the status is not 1.
   private InstantHelpViewModel buildTroubleshootData(TroubleshootInfo status, boolean serviceRequired, int statusError) {
      Solution[] solutions = new Solution[0];
      // For example, a status of 1 yields an empty array even when causes exist; otherwise each
      // cause becomes one Solution, in order.
      if(statusError != 1) {
         Cause[] causes = status.getCauses();
         int length = causes.length;
         solutions = new Solution[length];
         for(int index = 0; index < length; index++) {
            solutions[index] = this.buildItem(causes[index]);
         }
      }

      return new InstantHelpViewModel(serviceRequired, status.getFaultDescription(), status.getImageUrl(), status.getPlaceHolderIcon(), solutions);
   }

   private Solution buildItem(Cause cause) {
      return new Solution(cause.getCauseDescription(), cause.getActions());
   }

   public TroubleshootPresenter(TroubleshootContract.View2 view, ToolStatusSource useCase, TroubleshootMapper mapper, StoreInfo infoProvider) {
      this.view = view;
      this.useCase = useCase;
      this.mapper = mapper;
      this.infoProvider = infoProvider;
   }
}
