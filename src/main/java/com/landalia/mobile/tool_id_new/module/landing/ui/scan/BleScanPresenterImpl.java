package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one list entry per tool, keyed "materialNumber-serialNumber"; for example, material number
 * 123 with serial "A1" gives "123-A1". Every store pushes the whole map to the view.
 */
public class BleScanPresenterImpl implements BleScanContract.BleScanPresenter {

  private BleScanContract.BleScanView view;
  private ToolInfoService toolInfoService;
  private MaterialRepository businessCardRepository;
  private LoginContract loginContract;

  private Map<String, BLEItemViewModel> bleDeviceMap = new HashMap<>();


  public BleScanPresenterImpl(BleScanContract.BleScanView view,
      ToolInfoService toolInfoService,
      MaterialRepository businessCardRepository,
      LoginContract loginContract) {

    this.view = view;
    this.toolInfoService = toolInfoService;
    this.businessCardRepository = businessCardRepository;
    this.loginContract = loginContract;
  }


  @Override
  public void onToolDetected(AbstractToolStatus bleDevice) {
    if (bleDevice == null) {
      return;
    }

    // Assumes that a non-null device carries raw status and a hardware revision.
    String serialNumber = bleDevice.getRawStatus().getSettings().getText();
    long materialNumber = bleDevice.getRawStatus().getSettings().getModified();
    timber.log.Timber.d("BLEScanPresenter - Tool Detected : " + serialNumber + " MN: " + materialNumber);

    // update the adapter for BLE device irrespective of the material api call
    updateDeviceEntry(null, bleDevice, String.valueOf(materialNumber), serialNumber, null, false);

    // Lookups start after the first entry is stored, so their results replace that entry under the
    // same key.
    fetchBleDevice(serialNumber, String.valueOf(materialNumber), bleDevice);

  }

  /**
   * When logged in and the ToolInfo request is non-null, tool details are fetched first and
   * material after. Otherwise only the material lookup runs.
   */
  private void fetchBleDevice(String serialNumber, String materialNumber, AbstractToolStatus bleDevice) {
    // if login is success then make the device api call
    if (loginContract.isLoggedIn()) {
      Observable<ToolInfo> materialSingle = toolInfoService.getToolDetail(materialNumber, serialNumber);
      if (materialSingle != null) {
        materialSingle.subscribe(createToolDetailObserver(bleDevice, materialNumber, serialNumber));
        return;
      }
    }
    fetchBusinessCard(bleDevice, materialNumber, serialNumber, false);
  }

  /**
   * Observer created for Device api call
   *
   * @param bleDevice      BleDevice
   * @param materialNumber material number of ble Device
   * @param serialNumber   serial number of BLE device
   * @return observer
   */
  private DisposableObserver<ToolInfo> createToolDetailObserver(AbstractToolStatus bleDevice, String materialNumber, String serialNumber) {
    return new DisposableObserver<ToolInfo>() {
      @Override
      public void onComplete() {
      }

      // On a service error the view shows error 21 and no material lookup follows, so the entry
      // keeps its first data. Any other failure falls back to the material lookup, as if there
      // were no ToolInfo.
      @Override
      public void onError(Throwable e) {
        // handler error
        timber.log.Timber.d(e);
        if (NetworkErrors.isServiceError(e)) {
          view.showError(21, ((UnauthorizedException) e).getStatusCode());
          return;
        }
        // If Device api fails still make the material api for information
        fetchBusinessCard(bleDevice, materialNumber, serialNumber, false);
      }

      /**
       * Once the response is received for Tool Info API, set the Response to view

       * @param toolInfo BLE Tool Info
       */
      public void onToolInfoLoaded(ToolInfo toolInfo) {
        // Replaces the entry with one named from ToolInfo. The material lookup then only merges in
        // its image, since isExisting is true.
        updateDeviceEntry(null, bleDevice, materialNumber, serialNumber, toolInfo, false);
        fetchBusinessCard(bleDevice, materialNumber, serialNumber, true);
      }

      @Override
      public void onNext(ToolInfo value) {
        onToolInfoLoaded(value);
      }
    };
  }


  /**
   * Make business card api call to fetch Material business card
   */
  private void fetchBusinessCard(AbstractToolStatus bleDevice, String materialNumber, String serialNumber, boolean isExisting) {
    // A null request skips the lookup, and the entry stays as it is.
    Observable<Material> materialSingle = businessCardRepository.getMaterialDetail(materialNumber);
    if (materialSingle != null) {
      materialSingle.subscribe(createBusinessCardObserver(bleDevice, materialNumber, serialNumber, isExisting));
    }
  }

  /**
   * Observer created for the business card api call
   */
  private DisposableObserver<Material> createBusinessCardObserver(AbstractToolStatus bleDevice, String materialNumber, String serialNumber, boolean isExisting) {
    return new DisposableObserver<Material>() {
      @Override
      public void onComplete() {

      }

      public void onBusinessCardLoaded(Material material) {
        updateDeviceEntry(material, bleDevice, materialNumber, serialNumber, null, isExisting);
      }

      // Failures are only logged; the shown entry is left unchanged.
      @Override
      public void onError(Throwable e) {
        // handler error
        timber.log.Timber.d(e);

      }

      @Override
      public void onNext(Material material) {
        onBusinessCardLoaded(material);
      }
    };
  }

  /**
   * Update the device entry in the hash map
   */
  private void updateDeviceEntry(Material material, AbstractToolStatus bleDevice, String materialNumber,
      String serialNumber, ToolInfo toolInfo, boolean isExist) {
    // Merges only when isExist is set and an entry already exists. Otherwise a fresh entry is
    // built, even from a later material result.
    BLEItemViewModel existingItem = bleDeviceMap.get(materialNumber + "-" + serialNumber);
    if (existingItem != null && isExist) {
      BLEItemViewModel ble = mergeDeviceViewModel(material, existingItem);
      storeDeviceViewModel(materialNumber + "-" + serialNumber, ble);
    } else {
      storeDeviceViewModel(materialNumber + "-" + serialNumber, createDeviceViewModel(material, serialNumber, toolInfo, bleDevice));
    }
  }

  /**
   * Add or update the device entry in the hash map and send it to the View
   */
  private void storeDeviceViewModel(String key, BLEItemViewModel ble) {
    // The same map instance is sent every time, so the view model reflects later puts and clears.
    bleDeviceMap.put(key, ble);
    // send the hash map to view
    view.showBleList(BLEListViewModel.create(bleDeviceMap));
  }


  /**
   * Create view data model for holding the material, ToolInfo and BLeDevice object
   */
  private BLEItemViewModel createDeviceViewModel(Material material, String serialNumber, ToolInfo toolInfo,
      AbstractToolStatus bleDevice) {
    // The name comes from the ToolInfo tool type, then the material short description, then the
    // device name, and finally "". The ToolInfo case leaves the image URL empty so the merge can
    // fill it.
    if (toolInfo != null && StringUtils.isNotBlank(toolInfo.getToolType())) {
      return BLEItemViewModel.builder()
          .setImageUrl("")
          .setToolName(toolInfo.getToolType())
          .setToolSerialNumber(serialNumber)
          .setBleDevice(bleDevice).build();
    }
    if (material != null && StringUtils.isNotBlank(material.getShortDescription())) {
      return BLEItemViewModel.builder()
          .setImageUrl(material.getImageUrl())
          .setToolName(material.getShortDescription())
          .setToolSerialNumber(serialNumber)
          .setBleDevice(bleDevice).build();
    }

    return BLEItemViewModel.builder()
        .setImageUrl(material != null ? material.getImageUrl() : "")
        .setToolName(bleDevice != null && bleDevice.getRawStatus() != null && StringUtils.isNotBlank(bleDevice.getRawStatus().getName()) ?
            bleDevice.getRawStatus().getName() : "")
        .setToolSerialNumber(serialNumber)
        .setBleDevice(bleDevice).build();
  }

  /**
   * Merge the existing layout data model with the present data model to display in the UI
   */
  private BLEItemViewModel mergeDeviceViewModel(Material material, BLEItemViewModel existingItem) {
    // Only the image URL comes from material; name, serial and device stay as stored. A null
    // material leaves the entry unchanged, but it is still stored and sent again.
    if (material != null) {
      return BLEItemViewModel.builder()
          .setImageUrl(material.getImageUrl())
          .setToolName(existingItem.getToolName())
          .setToolSerialNumber(existingItem.getToolSerialNumber())
          .setBleDevice(existingItem.getBleDevice()).build();
    }
    return existingItem;
  }


  @Override
  public void onDataLoaded() {
    // Drops all entries and pushes the empty map.
    bleDeviceMap.clear();
    // send the cleared hash map to the view
    view.showBleList(BLEListViewModel.create(bleDeviceMap));
  }

  @Override
  public void onDataFailed() {

  }
}
