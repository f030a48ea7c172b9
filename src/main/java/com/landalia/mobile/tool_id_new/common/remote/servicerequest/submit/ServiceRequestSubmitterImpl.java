/*
 * Sends a repair-order payload through the remote API and reports the result as a Completable.
 * Input and session checks come first; the API call runs on the io scheduler, is observed on the
 * Android main thread, and its outcome is bridged into a CompletableSubject that the caller
 * receives straight away. API errors pass through the inherited mapError before reaching the
 * caller.
 */
package com.landalia.mobile.tool_id_new.common.remote.servicerequest.submit;

import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.module.servicerequest.network.RepairOrderEmailApi;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.SubmitResponse;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ServiceRequestPayload;

import io.reactivex.Observable;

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
    public io.reactivex.Completable submit(final ServiceRequestPayload payload)
    {
        // A missing payload or a session without a license fails at once with
        // IllegalArgumentException, before any network work.
        if (payload == null || session.getLicense() == null)
            return io.reactivex.Completable.error(new IllegalArgumentException());

        if (session.isLoggedIn())
        {
            return io.reactivex.Completable.complete();
        }
        else
        {

            // CompletableSubject keeps its terminal event, so a caller who subscribes after the
            // request has finished still gets the completion or error.
            final io.reactivex.subjects.CompletableSubject subject = io.reactivex.subjects.CompletableSubject.create();

            // The value from the inherited lookupValue is sent as the first argument of
            // submitRepair.
            String auth = lookupValue(session, 81);

            Observable<SubmitResponse> request = api.submitRepair(auth, payload);
            if (request != null)
                request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<SubmitResponse>()
                {
                    // The response body is ignored; only completion or failure is forwarded.
                    @Override
                    public void onNext(SubmitResponse submitResponse)
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        subject.onError(mapError(e));
                    }

                    @Override
                    public void onComplete()
                    {
                        subject.onComplete();
                    }
                });
            else
                return io.reactivex.Completable.error(new NullPointerException());

            return subject;
        }
    }


}
