/*
 * Keeps service-request history in Realm and reads it back as ToolServiceRequestHistory objects.
 * Saving turns the tool of each allowed request into a CachedServiceRequest inside its own write
 * transaction; loading queries those rows by submission type, so a later load sees what an earlier
 * save wrote. Failures in both directions are logged rather than thrown.
 */
package com.landalia.mobile.tool_id_new.common.remote.servicerequest.store;

import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestStore;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.store.model.CachedServiceRequest;
import com.landalia.mobile.tool_id_new.common.i.reminder.ToolIdWhitelist;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ToolServiceRequestHistory;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceRequestStoreImpl extends BaseRepository implements ServiceRequestStore
{

    /**
     * Decides, by tool type id, which requests are written at all.
     */
    private ToolIdWhitelist validator;

    public ServiceRequestStoreImpl(final Realm realm, final AuthService session, final ToolIdWhitelist validator)
    {
        super(realm, session);
        this.validator = validator;
    }

    @Override
    public List<ToolServiceRequestHistory> loadSubmissions(final int type)
    {
        List<ToolServiceRequestHistory> list = new ArrayList<>();

        // Any exception is logged and the list built so far is returned, so callers get an empty
        // or partial list rather than an error.
        try
        {
            List<CachedServiceRequest> result = realm.where(CachedServiceRequest.class).equalTo("submissionType", type).findAll();
            if (CollectionUtils.isNotEmpty(result))
            {
                for (CachedServiceRequest e : result)
                {
                    list.add(e.toServiceRequest());
                }
            }
        }
        catch (Exception e)
        {
            timber.log.Timber.d(e);
        }
        return list;
    }

    @Override
    public void saveSubmissions(final List<ServiceRequest> serviceRequests)
    {
        saveEach(serviceRequests);
    }

    private void saveEach(final List<ServiceRequest> requests) {
        for (ServiceRequest serviceRequest : requests) {
            // Requests whose tool type id is not allowed, or whose metadata carries no tool, are
            // skipped without notice.
            if (validator.isAllowed(serviceRequest.getToolMetaData().getToolTypeId())) {

                Tool tool = serviceRequest.getToolMetaData().getTool();
                if (tool != null) {
                    try {
                      // One transaction per request means a failure on one tool is logged and the
                      // remaining tools are still written.
                      realm.executeTransaction(transactionRealm -> insert(tool, transactionRealm));
                    }
                    catch (Exception ex) {
                        timber.log.Timber.d(ex);
                    }
                }
            }
        }
    }

    private void insert(final Tool tool, Realm realm) {
        // The customer id goes into the name field and the submission type is always 1, so these
        // rows come back from loadSubmissions(1).
        this.realm.insertOrUpdate(new CachedServiceRequest(new Date(), tool.getCustomerId(), tool.getSerialNo(), tool.getMaterialNo(),1));
    }

}
