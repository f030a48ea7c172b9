/*
 * Turns the feature list for a country and language into dashboard tiles, and sends the find-me
 * command to a tool, reporting outcomes as numeric codes through the view's onConnectionError.
 * buildTiles asks the FeatureSource for the features, skips blank feature names and maps each
 * remaining one through createTile. In createTile, the enabled, selectable and badge flags depend
 * on the connection flag and on whether a tool status is present. startFindMe checks the status,
 * then loadTiles asks the ToolLoader for an observable, runs it on the io scheduler and hands
 * results and errors, on the Android main thread, to handleFindMeResult and handleError. The four
 * collaborators are fixed at construction and shared by every call.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.domain.feature.FeatureSource;
import com.landalia.mobile.tool_id_new.common.domain.feature.model.FeatureSet;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolHidamoStatus;
import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.model.DashboardTile;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenter implements ToolDashboardCallback {
    /**
     * Supplies the Context for string lookups in createTile and receives every error or result
     * code this presenter reports.
     */
    private ToolDashboardContract.ConnectionErrorListener view;
    private FeatureSource repository;
    private ToolLoader service;
    private ToolStatusSource toolStatusSource;

    /**
     * All four collaborators must be non-null, or an IllegalArgumentException without a message is
     * thrown; later methods rely on this and use the fields without checks.
     */
    public DashboardPresenter(ToolDashboardContract.ConnectionErrorListener view, FeatureSource repository, ToolLoader service, ToolStatusSource toolStatusSource) {
        if(view == null || repository == null || service == null || toolStatusSource ==null) {
            throw new IllegalArgumentException();
        }
        this.view = view;
        this.repository = repository;
        this.service = service;
        this.toolStatusSource = toolStatusSource;
    }

    /**
     * Builds the list of tiles for the features available for the given country and language
     * @param isConnected connection state, 1 when connected
     * @param status current tool status
     * @return list of tiles
     */
    public java.util.List<DashboardTile> buildTiles(String countryCode, String language, int isConnected, AbstractToolStatus status) {
        // Tiles keep the order in which the repository returns the features.
        List<FeatureSet> restrictions = repository.getFeatures(countryCode, language);
        List<DashboardTile> tilesList = new ArrayList<>();
        for (FeatureSet restriction : restrictions) {
            // A feature with a blank name produces no tile, so the result can be shorter than the
            // feature list; e.g. three features with one blank name give two tiles.
            if(StringUtils.isNotBlank(restriction.getFeature())) {
                tilesList.add(createTile(restriction, isConnected, status));
            }
        }
        return tilesList;
    }

    /**
     * Sends the command given by findMeCmd with attributes built from function, and turns the
     * response into view codes; nothing here builds or returns tiles.
     */
    private void loadTiles(AbstractToolStatus toolStatus, String findMeCmd, String function) {
        Observable<List<ToolInfo>> rawConnectionObservable = service.loadTools(toolStatus, findMeCmd, BleCommandAttributes.ofSingleCommand(function));
        // A null observable means no request was started, so the view gets code 967 at once
        // instead of waiting for a callback.
        if (rawConnectionObservable != null) {
            // Work runs on the io scheduler, and callbacks are observed on the main thread so the
            // handlers can touch the view.
            rawConnectionObservable
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<List<ToolInfo>>() {
                        @Override
                        public void onNext(List<ToolInfo> activatedTool) {
                            handleFindMeResult(activatedTool);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            timber.log.Timber.w(throwable.toString());
                            // The error is always logged, but it is only passed to handleError
                            // while this observer is not disposed.
                            if (!isDisposed()) {
                                handleError(throwable);
                            }
                        }

                        // Completion reports nothing; only onNext and onError reach the view.
                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            view.onConnectionError(967);
        }

    }

    /**
     * Sends the find-me command to the tool
     */
    public void startFindMe(AbstractToolStatus toolStatus) {
        // Both the status and its raw status must be present; otherwise no command is sent and the
        // view gets code 967.
        if (toolStatus != null && toolStatus.getRawStatus() != null) {
            String findMeCmd = "FIND_ME";
            // An empty string is passed as the function for BleCommandAttributes.ofSingleCommand.
            loadTiles(toolStatus, findMeCmd, "");
        } else {
            view.onConnectionError(967);
        }
    }

    /**
     * Tells whether a BX or Hidamo tool is in check state 3
     */
    public boolean isCheckAvailable(AbstractToolStatus toolStatus) {
        // Only BX and Hidamo statuses are checked; any other subtype, or null, which fails both
        // instanceof tests, gives false without asking the status source.
        if(toolStatus instanceof ToolBxStatus || toolStatus instanceof ToolHidamoStatus){
            return toolStatusSource.checkState(toolStatus) == 3;
        }
        return false;
    }

    private void handleFindMeResult(List<ToolInfo> activatedTool) {
        // Code 987 is sent only when the first entry is named FIND_ME; a null or empty list, or a
        // null first entry, sends nothing, and entries after the first are ignored.
        if (activatedTool != null && !activatedTool.isEmpty() && activatedTool.get(0) != null
                && activatedTool.get(0).getName().equals("FIND_ME")) {
            view.onConnectionError(987);
        }
    }

    /**
     * Both ToolDashboardCallback methods are left empty; this presenter reports only through the
     * view.
     */
    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onDataFailed() {
    }

    private void handleError(Throwable activatedTool) {
        // A BleConnectException with a device address reports 967 only if that address equals
        // FIND_ME, and is silent otherwise; any other throwable, or a BleConnectException with a
        // null address, reports 967.
        if (activatedTool instanceof BleConnectException) {
            BleConnectException ex = (BleConnectException) activatedTool;
            if (ex.getDeviceAddress() != null) {
                if (ex.getDeviceAddress().equals("FIND_ME")) {
                    view.onConnectionError(967);
                }
                return;
            }
        }
        view.onConnectionError(967);
    }

    /**
     * Creates the tile for the given feature
     * @param restriction feature to show
     * @param isConnected connection state, 1 when connected
     * @param status current tool status
     * @return tile for the adapter
     */
    private DashboardTile createTile(FeatureSet restriction, int isConnected, AbstractToolStatus status) {
        // Defaults kept by features the switch does not list: image id 0, empty title, enabled,
        // selectable and no badge.
        int imageResId = 0;
        boolean isEnabled = true;
        boolean isBadgeVisible = false;
        String title = "";
        boolean isSelectable = true;
        Context ctx = view.getContext();

        // Matching is by exact, case-sensitive string, e.g. "How-to" with its hyphen; an unknown
        // feature falls to default and still yields a tile with the defaults above.
        switch(restriction.getFeature()) {
            case "ToolInfo":
                title = ctx.getString(R.string.tool_info_title);
                // Only the value 1 counts as connected; e.g. 0 or 2 both give a disabled tile.
                isEnabled = (isConnected == 1);
                imageResId = R.drawable.ic_info_dashboard;
                break;

            case "ServiceInfo":
                title = ctx.getString(R.string.service_info_title);
                isEnabled = (isConnected == 1);
                imageResId = R.drawable.ic_service_dashboard;
                break;

            case "RelatedProducts":
                title = ctx.getString(R.string.related_products_title);
                imageResId = R.drawable.ic_drillbit;
                break;

            case "UsageInfo":
                title = ctx.getString(R.string.usage_info_title);
                imageResId = R.drawable.ic_dash_usage;
                break;

            case "TechInfo":
                title = ctx.getString(R.string.tech_info_title);
                imageResId = R.drawable.ic_techinfo;
                break;

            case "AccuracyCheck":
                title = ctx.getString(R.string.accuracy_check);
                // Needs both a tool status and a connection; either one alone leaves the tile
                // disabled.
                isEnabled = (status != null && isConnected == 1);
                imageResId = R.drawable.ic_dash_accuracy;
                break;

            case "How-to":
                title = ctx.getString(R.string.how_to_title);
                imageResId = R.drawable.ic_help;
                break;

            case "Troubleshoot":
                title = ctx.getString(R.string.troubleshoot_title);
                // Depends only on whether a status exists, not on the connection; the badge shows
                // when isCheckAvailable finds check state 3.
                isEnabled = (status != null);
                isSelectable = (status != null);
                isBadgeVisible = isCheckAvailable(status);
                imageResId = R.drawable.ic_dash_troubleshoot_enabled;
                break;

            case "Personalise":
                title = ctx.getString(R.string.personalise_txt);
                // Enabling needs a status and a connection, but selecting needs only a status, so
                // with a status and no connection the tile is selectable while drawn disabled.
                isEnabled = (status != null && isConnected == 1);
                isSelectable = (status != null);
                imageResId = R.drawable.ic_dash_personalise;
                break;

            default:
                break;
        }

        // The tile's connected flag is whether a status exists, not the isConnected argument;
        // bleVisible comes from the feature's isBleFeature.
        return DashboardTile.create(title, imageResId, restriction.getFeature(), restriction.isBleFeature(), isEnabled, (status != null), isBadgeVisible, isSelectable);
    }
}
