package com.landalia.mobile.tool_id_new.common.i.reminder;

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.NoTasksException;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ToolServiceRequestHistory;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps per-call state in fields, and every loadReminders call resets that state.
 */
public class ReminderProviderImpl implements ReminderProvider {
    private Map<String, ToolInfo> entriesByKey = new ConcurrentHashMap<>();
    Map<String, Material> businessCards = new HashMap<>();

    private Set<String> toolIds = new HashSet<>();

    private MaterialRepository materialRepository;

    private ToolIdWhitelist whitelist;

    private ToolServiceRequestSubmitter serviceRequestRepository;

    public ReminderProviderImpl(MaterialRepository materialRepository, ToolServiceRequestSubmitter serviceRequestRepository, ToolIdWhitelist whitelist) {
        if ((materialRepository == null || serviceRequestRepository == null || whitelist == null)) {
            throw new IllegalArgumentException();
        }
        this.materialRepository = materialRepository;
        this.whitelist = whitelist;
        this.serviceRequestRepository = serviceRequestRepository;
    }

    @Override
    public Observable<List<TaskTool>> loadReminders(List<ToolInfo> entries) {
        // A null or empty list throws right away instead of returning an error stream.
        if (!CollectionUtils.isNotEmpty(entries)) {
            throw new IllegalArgumentException();
        }
        // This must run before the emptiness check, because it rebuilds entriesByKey and toolIds
        // from scratch.
        indexEntries(entries);

        // No entry had a whitelisted type id and a tool, so this reports NoTasksException through
        // the stream.
        if (!CollectionUtils.isNotEmpty(entriesByKey)) {
            return Observable.error(new NoTasksException());
        }

        // toolIds is a set, so a material number shared by several tools is requested only once.
        final Observable<Map<String, Material>> materialsFetched = materialRepository.getMaterialDetails(new ArrayList<>(toolIds));

        if (materialsFetched == null) {
            return Observable.error(new NullPointerException());
        }

        // Clearing here drops the cards from the previous call. New emissions are then merged in.
        businessCards.clear();

        return Observable.create(emitter -> subscribeAndForward(materialsFetched, emitter));
    }

    private void subscribeAndForward(Observable<Map<String, Material>> observable, ObservableEmitter<List<TaskTool>> emitter) {
        observable
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    collectCards((Map<String, Material>) o);
                }

                public void collectCards(Map<String, Material> cards) {
                    // Each emitted map is merged, and a later map overwrites an earlier one for
                    // the same material number.
                    if (CollectionUtils.isNotEmpty(cards)) {
                        businessCards.putAll(cards);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    timber.log.Timber.w(t.toString());
                    // The error is forwarded only while the downstream is still subscribed.
                    if (!emitter.isDisposed()) {
                        emitter.onError(t);
                    }
                }

                @Override
                public void onComplete() {
                    // Reminders are built only on completion, from all merged cards. If no cards
                    // arrived, this gives DataNotFoundException. Cards that produce no reminders
                    // still give an empty list.
                    if (CollectionUtils.isNotEmpty(businessCards)) {
                        emitter.onNext(buildReminders(businessCards));
                        emitter.onComplete();
                    } else {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new DataNotFoundException());
                        }
                    }
                }
            });

    }

    private void indexEntries(List<ToolInfo> entries) {

        entriesByKey.clear();
        toolIds.clear();
        for (ToolInfo entry : entries) {
            // Entries are keyed by tool id, so two entries with the same tool id keep only the
            // last one.
            if (entry != null && whitelist.isAllowed(entry.getToolTypeId()) && entry.getTool() != null) {
                entriesByKey.put(entry.getTool().getToolId(), entry);
                toolIds.add(entry.getTool().getMaterialNo());
            }
        }
    }

    private List<TaskTool> buildReminders(final Map<String, Material> materials) {
        final List<TaskTool> tasks = new ArrayList<>();

        // The history is loaded once per build, not once per tool.
        Map<String, ToolServiceRequestHistory> serviceRequests = serviceRequestRepository.loadHistory(1);
        for (Map.Entry<String, ToolInfo> entry : entriesByKey.entrySet()) {
            // getTool() is never null here, because indexEntries admits only entries that have a
            // tool.
            if (entry != null && entry.getValue() != null) {
                TaskTool task = createReminder(
                    materials.get(entry.getValue().getTool().getMaterialNo()),
                    entry.getValue());
                if (task == null) {
                    continue;
                }

                // A tool with request history under "materialNo-serialNo" is skipped. For example,
                // material "123" with serial "456" is looked up as "123-456".
                if (hasScheduledService(task, serviceRequests)) {
                    continue;
                }

                tasks.add(task);

            }
        }

        return tasks;
    }

    private boolean hasScheduledService(TaskTool task, Map<String, ToolServiceRequestHistory> serviceRequests) {
        if (!CollectionUtils.isNotEmpty(serviceRequests)) {
            return false;
        }

        return task.getToolInfo() != null
            && task.getToolInfo().getTool() != null
            && serviceRequests.containsKey(task.getToolInfo().getTool().getMaterialNo() + "-" + task.getToolInfo().getTool().getSerialNo());
    }

    /**
     * Returns null if no alert is required, the material is missing, there is no due date, or the
     * due date is more than 28 days away. Any exception is logged and also gives null.
     */
    private TaskTool createReminder(final Material material, final ToolInfo entry) {
        try {
            if (material != null && material.isProactiveServiceAlertRequired()) {
                final Date dueDate = resolveDueDate(entry, material.getProactiveServiceAlertInterval());

                if (dueDate == null) {
                    return null;
                }

                final int urgencyLevel = urgencyLevel(dueDate);

                if (urgencyLevel == 0) {
                    return null;
                }

                return TaskTool
                    .builder()
                    .setToolInfo(entry)
                    .setMaterial(material)
                    .setEventDueDate(dueDate)
                    .setEventType(1)
                    .setDueDuration(urgencyLevel)
                    .build();
            }
        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
        }

        return null;
    }

    /**
     * The base date follows a priority order. The last service date comes first. If it is blank, a
     * fleet contract uses only its contract start date and never the sales date. Otherwise the
     * sales date is used. If none is set, the base is null.
     */
    private Date resolveDueDate(ToolInfo entry, float monthsAfter) {
        String lastToolServiceDate = null;
        if (StringUtils.isNotBlank(entry.getLastServiceDate())) {
            lastToolServiceDate = entry.getLastServiceDate();
        } else if (entry.isFleetContract()) {
            if (StringUtils.isNotBlank(entry.getFmContractStartDate())) {
                lastToolServiceDate = entry.getFmContractStartDate();
            }
        } else if (StringUtils.isNotBlank(entry.getToolSalesDate())) {
            lastToolServiceDate = entry.getToolSalesDate();
        }

        return DateUtils2.addMonths(lastToolServiceDate, "yyyy-MM-dd", monthsAfter);
    }

    private int urgencyLevel(Date dueDate) {
        final Date today = new Date();
        int daysLeft = 0;
        int urgency = 0;

        if (dueDate != null) {
            // The comparison uses the current instant, so a due date earlier today already counts
            // as overdue.
            if (dueDate.before(today))
                daysLeft = -1; // overdue
            else
                daysLeft = DateUtils2.daysBetween(today, dueDate);

            // Example: 10 days left gives 3, and 20 days left gives 4. More than 28 days gives 0,
            // which createReminder treats as no reminder.
            if (daysLeft < 0) {
                urgency = 1; // overdue
            } else if (daysLeft <= 7) {
                urgency = 2; // urgent
            } else if (daysLeft <= 14) {
                urgency = 3; // soon
            } else if (daysLeft <= 28) {
                urgency = 4; // not urgent
            } else {
                urgency = 0; // nothing to be done
            }
        }
        return urgency;
    }
}
