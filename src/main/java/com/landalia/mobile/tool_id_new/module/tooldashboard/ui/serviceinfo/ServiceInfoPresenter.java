/*
 * Loads service data for one tool and turns it into display values for the service-info view.
 * loadServiceInfo fetches tool details, shows a ServiceDetails panel built from them, then chains
 * loadRepairHistory with the tool's tag id; those entries are cleaned up and sorted newest first
 * before being shown. loadInspectionStatus separately turns a reminder into a ServiceAlert banner.
 * Failures reach the view as numeric error codes, and no subscription is kept for disposal.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.error.ToolNotOwnedException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;
import com.landalia.mobile.tool_id_new.module.tooldashboard.repairhistory.RepairHistoryDataSource;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ServiceInfoPresenter implements ServiceInfoContract.Presenter {
    /**
     * prepareRepairHistory sorts only after reformatting each date with formatDateLocal, so the
     * dates parsed here by parseDateLocal are the display form.
     */
    private Comparator<RepairHistory> comparator = (lhs, rhs) -> compareByDateDesc(lhs, rhs);

    @Override
    public void subscribe() {
        //No-op
    }

    @Override
    public void unsubscribe() {
        //No-op
    }

    private ToolInfoService toolInfoService;
    private RepairHistoryDataSource repairHistoryDataSource;
    private ServiceInfoContract.View view;
    private ReminderService reminderService;
    /**
     * Both repositories serve only roundNumber, where each current user's id becomes the language
     * and the country of the Locale used to parse numbers.
     */
    private UserRepository countryUserRepository;
    private UserRepository languageUserRepository;

    public ServiceInfoPresenter(ToolInfoService toolInfoService, RepairHistoryDataSource repairHistoryDataSource, UserRepository countryUserRepository, UserRepository languageUserRepository, ServiceInfoContract.View view, ReminderService reminderService) {
        if (toolInfoService == null || repairHistoryDataSource == null || view == null || countryUserRepository == null || languageUserRepository == null || reminderService == null) {
            throw new IllegalArgumentException();
        }

        this.toolInfoService = toolInfoService;
        this.repairHistoryDataSource = repairHistoryDataSource;
        this.view = view;
        this.reminderService = reminderService;
        this.countryUserRepository = countryUserRepository;
        this.languageUserRepository = languageUserRepository;
    }

    /**
     * Loads the repair history of the tool with the {@code tagId}
     *
     */
    public void loadRepairHistory(String tagId){
        if (!StringUtils.isNotBlank(tagId)) {
            throw new IllegalArgumentException();
        }

        Observable<List<RepairHistory>> serviceInfo = repairHistoryDataSource.fetchRepairHistories(tagId);

        // No subscribeOn or observeOn is applied here, unlike loadInspectionStatus, so the
        // callbacks run on whatever thread the data source's observable emits on.
        if (serviceInfo != null){
            serviceInfo.subscribe(new io.reactivex.observers.DisposableObserver<List<RepairHistory>>() {
                @Override
                public void onNext(List<RepairHistory> t) {
                    this.onRepairHistoryLoaded(t);
                }

                private void onRepairHistoryLoaded(List<RepairHistory> result) {
                    view.showRepairHistory(prepareRepairHistory(result));
                }

                @Override
                public void onError(Throwable throwable) {
                    // An unauthorized failure is reported as 21 with the exception's status code,
                    // any other failure as 4, and a null observable from the data source as 3.
                    if (throwable instanceof UnauthorizedException) {
                        view.showError(21, ((UnauthorizedException) throwable).getStatusCode());
                    } else {
                        view.showError(4);
                    }
                }

                @Override
                public void onComplete() {
                    //No-op
                }
            });
        } else {
            this.view.showError(3);
        }
    }

    /**
     * Loads the tool details and then the repair history of the tool
     *
     */
    @Override
    public void loadServiceInfo(String companyId, String serialNumber) {
        // The arguments are read as company id then serial number and passed to getToolDetail in
        // the opposite order; either one blank throws before any request.
        if (!StringUtils.isNotBlank(serialNumber) || !StringUtils.isNotBlank(companyId)) {
            throw new IllegalArgumentException();
        }

        Observable<ToolInfo> toolInfoResult = toolInfoService.getToolDetail(serialNumber, companyId);

        if (toolInfoResult != null){
            toolInfoResult.subscribe(new io.reactivex.observers.DisposableObserver<ToolInfo>() {
                @Override
                public void onNext(ToolInfo t) {
                    this.onToolInfoLoaded(t);
                }

                private void onToolInfoLoaded(ToolInfo result) {
                    // The details panel is shown first and the history request starts afterwards,
                    // keyed by the tool's own tag id rather than the serial number passed in; a
                    // null tool reports 22 with 4.
                    if (result != null) {
                        //create service details from the toolInfo
                        ServiceDetails serviceDetails = buildServiceDetails(result);
                        view.showServiceDetails(serviceDetails);

                        //fetch repair history and show it
                        loadRepairHistory(result.getTool().getTagId());
                    } else {
                        view.showError(22, 4);
                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    // Because of this order an unauthorized error always reports its status code,
                    // and while the device is offline a not-owned error still surfaces as 10
                    // instead of 11.
                    if (throwable instanceof UnauthorizedException) {
                        view.showError(22, ((UnauthorizedException) throwable).getStatusCode());
                    } else if (!DeviceUtils.isNetworkConnected(view.getContext())) {
                        view.showError(22, 10);
                    } else if (throwable instanceof ToolNotOwnedException) {
                        view.showError(22, 11);
                    } else {
                        view.showError(22, 4);
                    }
                }

                @Override
                public void onComplete() {
                    //No-op
                }
            });
        } else {
            // A null observable from the tool info service reports 22 with 3 and shows nothing.
            this.view.showError(22, 3);
        }
    }

    /**
     * The warranty value is parsed as yyyy-MM-dd and reformatted locally, with any failure giving
     * "-". Remaining joins the first whitespace token of the repair cost with the rounded result
     * of formatIntervalValue, e.g. "EUR 1000" on a tool sold three full years ago gives "EUR 333".
     */
    private ServiceDetails buildServiceDetails(ToolInfo toolInfo){
        ServiceDetails.Builder builder = ServiceDetails.builder();

        //Service Date
        try {
            builder.setServiceDate(DateUtils2.formatDateLocal(DateUtils2.parseDatePattern(toolInfo.getToolWarranty(), "yyyy-MM-dd")));
        } catch (Exception e) {
            builder.setServiceDate("-");
        }

        //Interval
        builder.setInterval(toolInfo.getRepairCost());
        //Serial Number
        builder.setSerialNumber(toolInfo.getTotalNoOfRepairs());
        //Remaining
        String[] serviceCost = toolInfo.getRepairCost().split("\\s+");
        // A repair cost made only of whitespace splits into an empty array and gives "-"; any
        // other non-null value yields at least one element, which formatIntervalValue relies on.
        if (serviceCost.length > 0) {
            String intervalValue = formatIntervalValue(toolInfo);
            intervalValue = roundNumber(intervalValue);
            builder.setRemaining(serviceCost[0] + " " + intervalValue);
        } else {
            builder.setRemaining("-");
        }

        return builder.build();
    }

    /**
     * This method will round the {@code numberString} value
     * @param numberString number
     * @return returns the rounded value if it is a number string, otherwise {@code numberString} unchanged
     */
    private String roundNumber(String numberString){
        // Returns the input unchanged on any failure, such as a missing current user or text the
        // locale cannot parse. Parsing follows the locale's separators and stops at the first
        // unusable character: "1.234,5" becomes "1235" under a comma-decimal locale but "1" under
        // a point-decimal one. Halves round up, so 2.5 gives "3".
        String roundedValue = numberString;
        try{
            NumberFormat nf = NumberFormat.getInstance(new Locale(languageUserRepository.getCurrentUser().getUserId(), countryUserRepository.getCurrentUser().getUserId()));
            Number num = nf.parse(numberString);
            roundedValue = String.valueOf(Math.round(num.doubleValue()));
        } catch (Exception ignored){}
        return roundedValue;
    }

    /**
     * Builds new entries rather than editing the received ones, skipping any whose isEmpty() is
     * true, and returns them sorted newest first.
     */
    private List<RepairHistory> prepareRepairHistory(List<RepairHistory> repairHistoryList) {
        List<RepairHistory> response = new ArrayList<>();
        for (RepairHistory repairHistory : repairHistoryList) {
            if (repairHistory.isEmpty()){
                continue;
            }

            RepairHistory.Builder builder = RepairHistory.builder();

            //Service Date
            try {
                // A date not in yyyy-MM-dd form, or one that fails formatting, is logged and kept
                // as received.
                builder.setServiceDate(DateUtils2.formatDateLocal(DateUtils2.parseDatePattern(repairHistory.getServiceDate(), "yyyy-MM-dd")));
            } catch (Exception exception) {
                timber.log.Timber.d(exception.toString());
                builder.setServiceDate(repairHistory.getServiceDate());
            }

            //Currency
            builder.setCurrency(repairHistory.getCurrency());

            //Service Cost
            try {
                // "149.6" becomes "150"; "12,5" throws because parseFloat accepts no comma, so it
                // is logged and kept unchanged.
                builder.setServiceCost(String.valueOf(Math.round(Float.parseFloat(repairHistory.getServiceCost()))));
            } catch (Exception exception) {
                timber.log.Timber.d(exception.toString());
                builder.setServiceCost(repairHistory.getServiceCost());
            }

            response.add(builder.build());
        }
        Collections.sort(response, comparator);
        return response;
    }

    /**
     * A single token is just rounded. With two or more, the second is rounded and integer-divided
     * by the full years since sale, e.g. 1000 over 3 years gives "333"; tokens after the second
     * are ignored. Any failure, such as a sale less than a year ago (division by zero), an
     * unparsable sales date or a rounded value that is not an integer, returns the rounded second
     * token undivided.
     */
    private String formatIntervalValue(ToolInfo toolInfo) {
        String[] serviceCost = toolInfo.getRepairCost().split("\\s+");
        String intervalValue = "";
        if (serviceCost.length == 1) {
            intervalValue = roundNumber(serviceCost[0]);
        } else {
            try {
                int yearsSinceSale = calculateYearsSince(toolInfo);
                intervalValue = String.valueOf(Integer.valueOf(roundNumber(serviceCost[1])) / yearsSinceSale);
                return intervalValue;
            } catch (Exception exception) {
                intervalValue = roundNumber(serviceCost[1]);
            }
        }
        return intervalValue;
    }

    /**
     * The calendar-year difference, less one when this year's anniversary of the sale has not yet
     * come: a sale on the 10th of a month two calendar years back, checked on the 5th of that
     * month, gives 1.
     */
    private int calculateYearsSince(ToolInfo toolInfo) {
        Calendar calendar = toCalendar(DateUtils2.parseDatePattern(toolInfo.getToolSalesDate(), "yyyy-MM-dd"));
        Calendar currentCalendar = toCalendar(new Date());

        int years = currentCalendar.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        if (calendar.get(Calendar.MONTH) > currentCalendar.get(Calendar.MONTH)
                ||
                (calendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)
                        && calendar.get(Calendar.DATE) > currentCalendar.get(Calendar.DATE))) {
            years--;
        }
        return years;
    }

    private static int compareByDateDesc(RepairHistory left, RepairHistory right) {
        // The names are crosswise: dateLeft holds the right entry's date, so the result compares
        // right with left and later dates sort first.
        Date dateLeft = DateUtils2.parseDateLocal(right.getServiceDate());
        Date dateRight = DateUtils2.parseDateLocal(left.getServiceDate());
        return dateLeft.compareTo(dateRight);
    }

    private Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(date);
        return calendar;
    }

    @Override
    public void loadInspectionStatus(String tagId, String company) {
        if (!StringUtils.isNotBlank(tagId) || !StringUtils.isNotBlank(company)) {
            throw new IllegalArgumentException();
        }

        //check with reminder
        Observable<TaskTool> data = reminderService.fetchReminderForTool(1, company, tagId);
        // A null observable shows nothing and reports no error code.
        if (data != null) {
            // Subscribed on the io scheduler and delivered on the Android main thread, so the
            // observer's view calls run on the UI thread.
            data.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<TaskTool>() {
                        @Override
                        public void onNext(TaskTool t) {
                            this.onTaskLoaded(t);
                        }

                        private void onTaskLoaded(TaskTool result){
                            // The due string resource, one space, then the locally formatted due
                            // date; the title is the overdue text when getDueDuration() is 1 and
                            // the due text otherwise, and no footer is set.
                            String dueDate = view.getContext().getString(R.string.due) +  " " + DateUtils2.formatDateLocal(result.getEventDueDate());
                            ServiceAlert serviceAlert = ServiceAlert.builder()
                                    .setIconRes(R.drawable.status_warning)
                                    .setTitle(result.getDueDuration() == 1 ? view.getContext().getString(R.string.service_overdue_alert) : view.getContext().getString(R.string.service_due_alert))
                                    .setDueDate(dueDate)
                                    .setDescription(view.getContext().getString(R.string.service_info_inspection_text))
                                    .build();
                            view.showServiceAlert(serviceAlert);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Service errors are reported as 23 with the status code read from the
                            // exception; any other error as 23 with 0.
                            timber.log.Timber.d(throwable);
                            if(NetworkErrors.isServiceError(throwable)) {
                                view.showError(23, ((UnauthorizedException) throwable).getStatusCode());
                            } else {
                                view.showError(23, 0);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
