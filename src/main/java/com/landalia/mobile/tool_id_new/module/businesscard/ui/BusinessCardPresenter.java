/*
 * Drives the business card screen: a search by material and serial number starts two independent
 * loads, the tool detail and the material's card data, and pushes each result to the view. A
 * handled tool fills the header and the shared row list, then asks the reminder service for due
 * service, falling back to repair history rows. Tool status arrives separately through loadTool
 * and either starts a status request or, for materials the catalog flags at construction, shows
 * the accuracy row; loadState lets the two paths arrive in either order. Failures map to view
 * error codes in handleError.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.error.ToolNotOwnedException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatus;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

public class BusinessCardPresenter implements BusinessCardContract.Presenter {

  /**
   * Starts as the constructor's material number; searchTool overwrites both, and loadRepairInfo
   * reads these fields rather than values from its ToolInfo argument.
   */
  private String materialNo;
  private String serialNo;
  /**
   * Set once from the catalog in the constructor; a later searchTool with another material number
   * does not recompute it.
   */
  private boolean isLocal;

  private LoginContract session;

  private BusinessCardContract.View2 view;

  private MaterialRepository businessCardRepository;
  private ToolInfoService toolRepository;
  private RowViewModelFactory rowFactory;
  private ToolStatusSource toolStatusRepository;
  private ReminderService reminderService;
  private ContactRepository contactRepository;
  private ToolDetailSource localToolStore;
  private AddressRepository addressRepository;

  /**
   * Last status passed to loadTool; null until then, and read by handleTool when isLocal is set.
   */
  private AbstractToolStatus toolModel = null;
  /**
   * 0 until a tool has been handled, then 1; for flagged materials loadTool only shows the
   * accuracy row once it is 1.
   */
  private int loadState;

  public BusinessCardPresenter(BusinessCardContract.View2 view, LoginContract session,
      ToolDetailSource localToolRepository,
      AddressRepository addressRepository,
      ContactRepository contactRepository,
      MaterialRepository remoteBusinessCardRepository, ToolInfoService remoteToolRepository,
      ToolStatusSource healthFeatureSource, ReminderService reminderService,
      RowViewModelFactory rowFactory, MaterialCatalog materialCatalog, String materialNo) {

    // A null view, session, repository, service, catalog or material number throws
    // IllegalArgumentException before any field is set.
    if (view == null || session == null || localToolRepository == null
        || addressRepository == null
        || contactRepository == null) {
      throw new IllegalArgumentException();
    }
    if( remoteBusinessCardRepository == null || remoteToolRepository == null
        || healthFeatureSource == null || reminderService == null ||  materialCatalog == null || materialNo==null) {
      throw new IllegalArgumentException();
    }
    this.rowFactory = rowFactory;
    this.view = view;
    this.session = session;
    this.localToolStore = localToolRepository;
    this.businessCardRepository = remoteBusinessCardRepository;
    this.toolRepository = remoteToolRepository;
    this.toolStatusRepository = healthFeatureSource;
    this.reminderService = reminderService;
    this.addressRepository = addressRepository;
    this.contactRepository = contactRepository;
    this.materialNo = materialNo;
    isLocal = materialCatalog.isPr5x(materialNo);
  }

  @Override
  public void searchTool(String materialNo, String serialNo) {
    // The serial number is checked first, so with both blank only error (22, 0) is shown; on
    // either error nothing is stored or requested.
    if (!StringUtils.isNotBlank(serialNo)) {
      view.showError(22, 0);
      return;
    }
    if (!StringUtils.isNotBlank(materialNo)) {
      view.showError(23, 0);
      return;
    }
    this.serialNo = serialNo;
    this.materialNo = materialNo;

    // Both requests start without waiting for each other, and their results reach the view in
    // whatever order they arrive.
    fetchTool(materialNo, serialNo);
    loadBusinessCard(materialNo);
  }

  /**
   * Retrieve the tool information
   */
  private void fetchTool(String materialNo, String serialNo) {
    Observable<ToolInfo> call = toolRepository.getToolDetail(materialNo,
        serialNo);
    if (call == null) {
      view.showError(22, 3);
      return;
    }
    // Subscribed without schedulers, so these callbacks run on whatever thread the service's
    // observable emits on.
    call.subscribe(new DisposableObserver<ToolInfo>() {
      @Override public void onComplete() {

      }

      @Override public void onNext(ToolInfo toolInfo) {
        handleTool(toolInfo);
      }

      @Override public void onError(Throwable throwable) {
        handleError(throwable, 22, 4);
      }
    });
  }

  /**
   * Translate the tool into view models and request additional information
   */
  private void handleTool(ToolInfo toolInfo) {
    // A session reset turns the result into an UnauthorizedException built with 91 and skips all
    // tool rows; otherwise loadState becomes 1 first, so a later loadTool call also refreshes the
    // accuracy row.
    if (toolInfo != null) {
      // Reset session and reload data if new user is detected
      if (resetSessionIfChanged(toolInfo)) {
        handleError(new UnauthorizedException(91), 22, 4);
      } else {
        loadState = 1;
        // Uses whatever toolModel holds now: if loadTool has not been called yet it is null and
        // slot 2 shows the Bluetooth-off row, which the later loadTool call replaces with the
        // accuracy row.
        if (isLocal) {
          showAccuracyState(toolModel);
        }
        //Forward displayable data for the tool info to the view
        view.showToolInfo(buildToolInfo(toolInfo));
        view.showRows(rowFactory.buildToolRows(toolInfo));
        // The rows just shown include the loading placeholder in slot 6, which the service or
        // repair rows from this request later overwrite.
        loadRepairInfo(toolInfo);
      }
    } else {
      view.showError(22, 10);
    }
  }

  /**
   * Acts only when the session reports an incomplete profile and the tool carries a tool record.
   * Example: a stored profile with an access token and the same customer id returns false; a
   * different id calls clearCaches, then stores a new session and returns true; a missing profile
   * or blank token skips clearCaches but still stores and returns true.
   */
  private boolean resetSessionIfChanged(ToolInfo toolInfo) {
    if (session.isProfileIncomplete() && toolInfo != null && toolInfo.getTool() != null) {
      CustomerBase profile = session.getUserProfile();
      if (profile != null && StringUtils.isNotBlank(profile.getAccessToken())) {
        if (isSameUser(profile, toolInfo.getTool().getCustomerId())) {
          return false;
        }
        clearCaches();
      }
      storeSession(toolInfo.getTool().getCustomerId());
      return true;
    }
    return false;
  }

  /**
   * Saves a profile whose first value is a random number from DeviceUtils and whose second is the
   * given code, with every other field empty.
   */
  private void storeSession(String code) {
      //Create a session for the customer returned with the tool
      session.hasUserInfo();
      session.saveProfile(CustomerBase
          .create(String.valueOf(DeviceUtils.nextRandomInt()), code, "", "", "", "", "", "", "",
              "", "", "", "", "", "", "", "", ""));
  }

  /**
   * A blank customer code never matches, so a tool without a customer id always counts as a
   * different user.
   */
  private boolean isSameUser(CustomerBase userProfile, String customerCode) {
    return StringUtils.isNotBlank(customerCode)
        && userProfile != null && customerCode.equals(userProfile.getCustomerId());
  }

  /**
   * Called only when a different customer is detected; the results of the three calls are ignored.
   */
  private void clearCaches() {
    localToolStore.hasUpdates();
    addressRepository.isReady();
    contactRepository.hasContacts();
  }

  /**
   * Maps tool type to url, warranty state to visible, serial number to description and material
   * number to title, with an empty title when the material number is null; a null ToolInfo yields
   * null.
   */
  private BusinessCardInfo2 buildToolInfo(ToolInfo toolInfo) {
    if (toolInfo != null) {
      BusinessCardInfo2.Builder builder =
          BusinessCardInfo2.builder().setUrl(toolInfo.getToolType())
              .setVisible(toolInfo.isWarrantyActive());

      if (toolInfo.getTool() != null) {
        builder.setDescription(toolInfo.getTool().getSerialNo());
        builder.setTitle(toolInfo.getTool().getMaterialNo() != null ? toolInfo.getTool().getMaterialNo() : "");
      }
      return builder.build();
    }

    return null;
  }

  /**
   * A blank material number is reported as (23, 2) and a null observable as (23, 3); stream errors
   * go through handleError with default message 4.
   */
  private void loadBusinessCard(String materialNo) {
    if (StringUtils.isNotBlank(materialNo)) {
      Observable<Material> topCall = businessCardRepository.getMaterialDetail(materialNo);
      if (topCall != null) {
        topCall.subscribe(new DisposableObserver<Material>() {
          @Override public void onComplete() {
          }

          @Override public void onNext(Material topCard) {
            handleBusinessCard(topCard);
          }

          @Override public void onError(Throwable throwable) {
            handleError(throwable, 23, 4);
          }
        });
      } else {
        view.showError(23, 3);
      }
    } else {
      view.showError(23, 2);
    }
  }

  private void handleBusinessCard(Material topCard) {
    if (topCard != null) {
      view.showBusinessCard(toBusinessCardInfo(topCard));
    } else {
      view.showError(23, 0);
    }
  }

  /**
   * The card's name takes the material number, company the short description and phone the image
   * url.
   */
  private BusinessCardInfo toBusinessCardInfo(Material topCard) {
    if (topCard != null) {
      return BusinessCardInfo.builder().setName(topCard.getMaterialNo())
          .setCompany(topCard.getShortDescription()).setPhone(topCard.getImageUrl()).build();
    }
    return null;
  }

  /**
   * Method to handle different types of errors (error type 22 for the tool, 23 for the business card)
   */
  private void handleError(Throwable throwable, int errorType, int errorMessageType) {
    if (!session.isLoggedIn()) {
      view.showError(errorType, 15);
      return;
    }
    if (throwable instanceof UnauthorizedException) {
      view.showError(errorType, ((UnauthorizedException) throwable).getStatusCode());
      return;
    }

    if (throwable instanceof ToolNotOwnedException) {
      view.showError(errorType, 19);
      return;
    }

    if (NetworkErrors.isConnectionError(throwable)) {
      view.showError(errorType, 8);
      return;
    }
    view.showError(errorType, errorMessageType);
  }

  /**
   * With no status model, slot 1 shows the Bluetooth-off row and no request is made. Otherwise the
   * loading flag is set false, slot 1 shows the offline loading row, and the request result
   * replaces it.
   */
  private void loadToolStatus(AbstractToolStatus toolStatusModel) {
    if (toolStatusModel == null) {
      view.showRows(rowFactory.buildStatusRows(false, 1));
      return;
    }
    view.showLoading(false);
    view.showRows(rowFactory.buildStatusRows(true, 1));
    Observable<ToolStatus> statusCall = toolStatusRepository.getStatus(toolStatusModel);
    statusCall.subscribe(new DisposableObserver<ToolStatus>() {

      @Override public void onComplete() {

      }

      @Override public void onNext(ToolStatus status) {
        handleFeatureStatus(status);
      }

      public void handleFeatureStatus(ToolStatus status) {
        view.showRows(rowFactory.buildFeatureRows(status, toolStatusModel));
        view.showLoading(true);
      }

      // Service errors go through handleError; any other failure removes slot 1 by passing a null
      // status, and either way the loading flag is set back to true.
      @Override public void onError(Throwable throwable) {
        timber.log.Timber.d(throwable.toString());
        if (NetworkErrors.isServiceError(throwable)) {
          handleError(throwable, 22, 4);
        } else {
          view.showRows(rowFactory.buildFeatureRows(null, toolStatusModel));
        }
        view.showLoading(true);
      }
    });
  }

  /**
   * A null model shows the Bluetooth-off row in slot 2; otherwise the offline row is put there and
   * at once replaced by the accuracy row with an empty message, so the view receives two lists in
   * a row.
   */
  private void showAccuracyState(AbstractToolStatus toolStatusModel) {
    if (toolStatusModel == null) {
      view.showRows(rowFactory.buildStatusRows(false, 2));
      return;
    }
    view.showRows(rowFactory.buildStatusRows(true, 2));
    view.showRows(rowFactory.buildAccuracyRow(""));
  }

  @Override public void onDataLoaded() {

  }

  /**
   * Stores the model for handleTool. Flagged materials refresh the accuracy row only if tool info
   * has already arrived; others start a status request at once, whether or not a search has run.
   */
  @Override public void loadTool(AbstractToolStatus toolStatus) {
    toolModel = toolStatus;
    if (isLocal) {
      if (loadState == 1) {
        showAccuracyState(toolModel);
      }
    } else {
      loadToolStatus(toolModel);
    }
  }

  @Override public void onDataFailed() {

  }

  /**
   * Reminder type 1 is requested with the stored material and serial numbers; this is the only
   * request here that subscribes on the io scheduler and observes on the Android main thread.
   */
  private void loadRepairInfo(ToolInfo info) {
    Observable<TaskTool> service = reminderService
        .fetchReminderForTool(1, materialNo,
            serialNo);
    if (service != null) {
      service.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<TaskTool>() {
        @Override public void onComplete() {

        }

        @Override public void onNext(TaskTool taskTool) {
          handleRepairResponse(taskTool);
        }

        public void handleRepairResponse(TaskTool taskTool) {
          view.showRows(rowFactory.buildServiceRows(taskTool));
        }

        // Non-service failures, like a null observable, fall back to the repair history built from
        // the tool info for the country the session reports.
        @Override public void onError(Throwable throwable) {
          if (NetworkErrors.isServiceError(throwable)) {
            handleError(throwable, 22, 4);
          } else {
            view.showRows(rowFactory.buildRepairRows(session.getCountry(), info));
          }
        }
      });
    } else {
      view.showRows(rowFactory.buildRepairRows(session.getCountry(), info));
    }

  }

}
