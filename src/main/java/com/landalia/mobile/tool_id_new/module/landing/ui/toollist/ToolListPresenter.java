/*
 * Loads the signed-in customer's tools, turns them into display Tool items, and drives the view
 * through integer page states. loadToolList fetches tools on the io scheduler and delivers them on
 * the main thread. Each non-empty batch is mapped, shown, and its not-yet-requested item numbers
 * are sent to the material lookup, which returns image URLs for showOwnerInfo. After the tool
 * stream completes, or fails with an error that is neither an empty list nor unauthorized,
 * reminders are fetched, assigned tools are shown, and the page settles on state 2 or 3.
 * shareToolList exports the given items as CSV and hands the file to the view.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.CardFieldFactory;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.error.EmptyToolListException;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.common.export.Exporter;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.module.businesscard.model.CustomerSupportDetails;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ToolListPresenter implements ToolListContract.ToolListView {

    private ToolListContract.ToolListNavigator view;
    private MaterialRepository materialRepository;
    private ToolInfoService toolRepository;
    private StoreInfo storeInfo;
    private LoginContract sessionManager;
    private ReminderService reminderService;
    private ExporterFactory exporterFactory;
    // Tool ids whose owner info has already been requested.
    private Set<String> loadedToolIds = new HashSet<>();

    public ToolListPresenter(ToolListContract.ToolListNavigator view,
                             LoginContract sessionManager,
                             MaterialRepository materialRepository,
                             ToolInfoService toolRepository,
                             StoreInfo storeInfo,
                             ReminderService reminderService,
                             ExporterFactory exporterFactory) {
        // Every dependency except storeInfo is required, and a null one throws an
        // IllegalArgumentException with no message. storeInfo is dereferenced later, in
        // getCurrentUserName.
        if (view == null
                || sessionManager == null
                || materialRepository == null
                || toolRepository == null
                || reminderService == null
                || exporterFactory == null) throw new IllegalArgumentException();
        this.view = view;
        this.sessionManager = sessionManager;
        this.materialRepository = materialRepository;
        this.toolRepository = toolRepository;
        this.storeInfo = storeInfo;
        this.reminderService = reminderService;
        this.exporterFactory = exporterFactory;
    }

    /**
     * Both DataCallback methods are left empty, so these notifications have no effect on this
     * presenter.
     */
    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onDataFailed() {

    }

    @Override
    public void loadToolList() {
        // Clearing first means a reload requests owner info again for every item number.
        loadedToolIds.clear();
        // A missing or blank customer id gives page state 4, the same state an
        // EmptyToolListException produces.
        if (StringUtils.isNotBlank(getCurrentUserId())) {
            Observable<List<ToolInfo>> loadTool = toolRepository.getTools(getCurrentUserId());
            // When the repository returns no observable, the page goes straight to state 3 and
            // reminders are not fetched.
            if (loadTool != null) {
                loadTool
                        .observeOn(io.reactivex.schedulers.Schedulers.from(new java.util.concurrent.Executor() {
                            private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

                            @Override
                            public void execute(Runnable command) {
                                mainHandler.post(command);
                            }
                        }))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new DisposableObserver<List<ToolInfo>>() {
                            @Override
                            public void onError(Throwable e) {
                                timber.log.Timber.d(e);
                                // Empty list gives state 4. Unauthorized shows error 21 with the
                                // HTTP status and stops there. Any other failure still loads
                                // reminders, with the flag set to true, so the page ends in state
                                // 3.
                                if (e instanceof EmptyToolListException) {
                                    view.setPageState(4);

                                }else if(NetworkErrors.isUnauthorized(e)){
                                    view.showError(21,((UnauthorizedException)e).getStatusCode());
                                }else {
                                    loadAssignedTools(true);
                                }
                            }

                            @Override
                            public void onNext(List<ToolInfo> toolInfos) {
                                onToolsLoaded(toolInfos);
                            }

                            @Override
                            public void onComplete() {
                                loadAssignedTools(false);
                            }

                            private void onToolsLoaded(List<ToolInfo> toolInfos) {
                                // A null or empty batch changes nothing, so the page state stays
                                // as it was.
                                if (toolInfos != null && !toolInfos.isEmpty()) {
                                    List<Tool> items = mapToToolItems(toolInfos);
                                    view.showToolList(items);
                                    List<String> toolIds = collectToolIds(items);
                                    // Example: if the first batch has item numbers A and B and the
                                    // second has B and C, the second batch requests only C.
                                    toolIds.removeAll(loadedToolIds);
                                    loadedToolIds.addAll(toolIds);
                                    loadBusinessCards(toolIds);
                                    // State 1 is set after every non-empty batch; onComplete later
                                    // replaces it with 2 or 3 through loadAssignedTools.
                                    view.setPageState(1);
                                }
                            }
                        });
            } else {
                view.setPageState(3);
            }
        } else {
            view.setPageState(4);
        }
    }

    private void loadBusinessCards(List<String> toolIds) {
        if (toolIds != null && !toolIds.isEmpty()) {
            // No scheduler is applied here, so these callbacks run on whatever thread the
            // repository's observable emits on.
            materialRepository.getMaterialDetails(toolIds)
                    .subscribe(new DisposableObserver<Map<String, Material>>() {
                        @Override
                        public void onNext(Map<String, Material> stringMaterialMap) {
                            onMapLoaded(stringMaterialMap);
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d(e);
                            // Only connection errors reach the user, as error 21 with code 8.
                            // Other failures are only logged, and no owner info is shown.
                            if (NetworkErrors.isConnectionError(e)) view.showError(21, 8);
                        }

                        @Override
                        public void onComplete() {

                        }

                        private void onMapLoaded(Map<String, Material> stringMaterialMap) {
                            view.showOwnerInfo(toStringMap(stringMaterialMap));
                        }

                    });
        }

    }

    /**
     * Keeps each tool id mapped to its material's image URL and drops entries whose Material is
     * null. For example, {A: m1, B: null} becomes {A: m1's image URL}.
     */
    private Map<String, String> toStringMap(Map<String, Material> stringMaterialMap) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Material> item : stringMaterialMap.entrySet()) {
            if (item.getValue() != null) {
                map.put(item.getKey(), item.getValue().getImageUrl());
            }
        }
        return map;
    }

    @Override
    public String getCurrentUserId() {
        // Returns null when there is no user profile, and loadToolList then treats the user as
        // signed out.
        return sessionManager.getUserProfile() != null ? sessionManager.getUserProfile().getCustomerId() : null;
    }

    @Override
    public String getCurrentUserName() {
        // Despite the method name, this returns the store's HolLink, or null when no store is set.
        CustomerSupportDetails customerSupportDetails = storeInfo.getStore();
        return customerSupportDetails != null ? customerSupportDetails.getHolLink() : null;
    }

    @Override
    public void shareToolList(List<Tool> toolList) {
        try {
            if (CollectionUtils.isNotEmpty(toolList)) {
                // The file name is built from the customer id, e.g. "123_toollist". With no id,
                // string concatenation yields "null_toollist".
                Exporter exporter = exporterFactory.create("csv");
                String fileName = getCurrentUserId() + "_toollist";
                File file = exporter.export(fileName, new ToolTableBuilder(view.getContext(),
                        toolList).buildRows());
                // A null export file, an empty or null list, or any exception thrown while
                // exporting all lead to the same share-failed dialog.
                if (file != null) {
                    view.shareFile(file, fileName);
                } else {
                    showShareError();
                }
            } else {
                showShareError();
            }
        } catch (Exception e) {
            showShareError();
        }

    }

    private void showShareError() {
        view.showErrorDialog(
                new ToolCredentials(view.getContext().getString(R.string.share_failed_title),
                        view.getContext().getString(R.string.share_failed_msg)));
    }


    /**
     * Tools missing either the raw tool or the purchase info are skipped, so the result can be
     * shorter than the input. Dates are parsed with the pattern yyyy-MM-dd.
     */
    private List<Tool> mapToToolItems(List<ToolInfo> toolInfos) {
        List<Tool> toolItems = new ArrayList<>();
        for (ToolInfo toolInfo : toolInfos
        ) {
            com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool rawTool = toolInfo.getTool();
            CardFieldFactory cardFieldFactory = toolInfo.getPurchaseInfo();
            if (rawTool != null && cardFieldFactory != null) {
                Tool item = new Tool();
                item.setTertiaryText(toolInfo.getCustomerSerialNo());
                item.setItemNumber(rawTool.getMaterialNo());
                item.setSerialNumber(rawTool.getSerialNo());
                item.setTitle(toolInfo.getToolType());
                item.setWarrantyExpiryDate(DateUtils2.parseDatePattern(toolInfo.getToolWarranty(), "yyyy-MM-dd"));
                item.setEndDate(DateUtils2.parseDatePattern(cardFieldFactory.getFleetEndDate(), "yyyy-MM-dd"));
                item.setToolType(toolInfo.getToolGroup());
                item.setPurchaseDate(DateUtils2.parseDatePattern(toolInfo.getToolSalesDate(), "yyyy-MM-dd"));
                item.setContractStartDate(DateUtils2.parseDatePattern(toolInfo.getFmContractStartDate(), "yyyy-MM-dd"));
                item.setLastRepairDate(DateUtils2.parseDatePattern(toolInfo.getLastServiceDate(), "yyyy-MM-dd"));
                item.setEquipmentNumber(rawTool.getToolEquipmentNo());
                item.setRepairCost(toolInfo.getRepairCost());
                item.setToolGeneration(toolInfo.getToolGeneration());
                item.setToolStatus(toolInfo.getToolStatus());
                // A blank organizational reference or inventory number is shown as "-" instead of
                // an empty value.
                item.setOrgReference(StringUtils.isNotBlank(cardFieldFactory.getOrganizationalReference()) ? cardFieldFactory.getOrganizationalReference() : "-");
                item.setInventoryNumber(StringUtils.isNotBlank(cardFieldFactory.getInventoryNumber()) ? cardFieldFactory.getInventoryNumber() : "-");
                try {
                    // A non-numeric or null repair total throws NumberFormatException and is
                    // recorded as 0.
                    item.setRepairCount(Integer.parseInt(toolInfo.getTotalNoOfRepairs()));
                } catch (NumberFormatException e) {
                    item.setRepairCount(0);
                }
                toolItems.add(item);
            }
        }
        return toolItems;
    }

    /**
     * Collects item (material) numbers, not serial numbers. Blank numbers are skipped, duplicates
     * are collapsed by the set, and the returned order is not defined.
     */
    private List<String> collectToolIds(List<Tool> items) {
        Set<String> toolIds = new HashSet<>();
        for (Tool item : items
        ) {
            if (StringUtils.isNotBlank(item.getItemNumber())) {
                toolIds.add(item.getItemNumber());
            }
        }
        return new ArrayList<>(toolIds);
    }

    private void loadAssignedTools(final boolean isToolRemoteError) {
        // The flag carries whether the tool load failed, and it picks the final page state. If
        // this observable is null, the page state is never updated here.
        Observable<List<TaskTool>> remindersErrorOb = reminderService.fetchReminders(1);
        if (remindersErrorOb != null) {
            remindersErrorOb
                    .subscribe(new DisposableObserver<List<TaskTool>>() {
                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d(e);
                            // Unauthorized shows the status-code error without changing the page
                            // state. A connection error shows error 21 with code 8 and forces
                            // state 3 regardless of the flag.
                            if (NetworkErrors.isUnauthorized(e)) {
                                view.showError(21, ((UnauthorizedException) e).getStatusCode());
                            } else if (NetworkErrors.isConnectionError(e)) {
                                view.showError(21, 8);
                                showListState(true);
                            } else {
                                showListState(isToolRemoteError);
                            }

                        }

                        @Override
                        public void onNext(List<TaskTool> taskTools) {
                            onAssignedToolsLoaded(taskTools);
                        }

                        @Override
                        public void onComplete() {

                        }

                        private void onAssignedToolsLoaded(List<TaskTool> taskTools) {
                            // An empty reminder list skips showAssignedTools, but the page state
                            // is still set.
                            if (!taskTools.isEmpty()) view.showAssignedTools(mapAssignedTools(taskTools));
                            showListState(isToolRemoteError);
                        }

                    });
        }
    }

    private void showListState(boolean isToolRemoteError) {
        // State 3 follows a failed tool load and state 2 follows a successful one.
        if (isToolRemoteError) {

            view.setPageState(3);
        } else {
            view.setPageState(2);
        }
    }

    /**
     * Each key is material number, a hyphen, then serial number, e.g. "M1-S9". When two tasks
     * share a key, the later one overwrites the earlier.
     */
    private HashMap<String, TaskTool> mapAssignedTools(List<TaskTool> taskTools) {
        HashMap<String, TaskTool> assignedToolIds = new HashMap<>();
        for (TaskTool taskTool : taskTools) {
            assignedToolIds.put(taskTool.getToolInfo().getTool().getMaterialNo() + "-" +
                    taskTool.getToolInfo().getTool().getSerialNo(), taskTool);
        }
        return assignedToolIds;
    }


}
