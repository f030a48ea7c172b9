package com.landalia.mobile.tool_id_new.common.remote.servicerequest.submit;

import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.module.servicerequest.network.RepairOrderEmailApi;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.SubmitResponse;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ServiceRequestPayload;

import io.a.j;

public class ServiceRequestSubmitterImpl extends ErrorMapper implements ServiceRequestSubmitter
{

    private RepairOrderEmailApi api;
    private AuthService session;

    public ServiceRequestSubmitterImpl(final RepairOrderEmailApi api, final AuthService session)
    {
        if (api == null || session == null)
            throw new IllegalArgumentException();

        this.session = session;
        this.api = api;
    }

    @Override
    public io.a.b_2 submit(final ServiceRequestPayload payload)
    {
        if (payload == null || session.getSessionInfo() == null)
            return io.a.b_2.b(new IllegalArgumentException());

        if (session.isLoggedIn())
        {
            return io.a.b_2.b();
        }
        else
        {

            final io.a.i.b_2 subject = io.a.i.b_2.c();

            String auth = lookupValue(session, 81);

            j<SubmitResponse> request = api.submitRepair(auth, payload);
            if (request != null)
                request.b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a()).a(new io.a.f.b_2<SubmitResponse>()
                {
                    @Override
                    public void a_(SubmitResponse submitResponse)
                    {
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subject.a(mapError(e));
                    }

                    @Override
                    public void X_()
                    {
                        subject.X_();
                    }
                });
            else
                return io.a.b_2.b(new NullPointerException());

            return subject;
        }
    }


}
