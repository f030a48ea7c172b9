/*
 * Turns a QueueApi request into a single result: the queue entry's status decides whether the
 * caller gets the processed id or an error. getQueueStatus wraps emitQueueStatus in
 * Observable.create. emitQueueStatus sends the request on the io scheduler, handles the reply on
 * the Android main thread and forwards the outcome to the outer emitter. Transport errors are
 * converted by ErrorMapper.mapError.
 */
package com.landalia.mobile.tool_id_new.common.queue;

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.QueueException;
import com.landalia.mobile.tool_id_new.common.error.QueueNotProcessedException;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.queue.model.QueueResponse;

import timber.log.Timber;

import io.reactivex.ObservableEmitter;

public class QueueServiceImpl extends ErrorMapper implements QueueService {


    private QueueApi api;

    public QueueServiceImpl(QueueApi api) {
        this.api = api;
    }


    @Override
    public io.reactivex.Observable<String> getQueueStatus(String customerId, String queueId) {

        // create runs the lambda once per subscriber, so each subscription sends its own request.
        return io.reactivex.Observable.create((emitter) -> emitQueueStatus(customerId, queueId, emitter));
    }

    private void emitQueueStatus(String token, String queueId, ObservableEmitter<String> emitter) {

        // setDisposable ties the request to the caller's subscription, so disposing that
        // subscription cancels the request.
        emitter.setDisposable(api.getQueue(token, queueId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<QueueResponse>() {

                    @Override
                    public void onNext(QueueResponse queueResponse) {
                        handleResponse(queueResponse);
                    }

                    // Status "open" (or none) gives QueueNotProcessedException and "error" gives
                    // QueueException, both matched without regard to case. Any other status must
                    // be exactly "Processed" and carry an href; otherwise the result is
                    // DataNotFoundException. For example, "processed" in lower case passes the
                    // first two checks but fails extractQueueId, so the caller gets
                    // DataNotFoundException.
                    public void handleResponse(QueueResponse queueResponse) {
                        String resolveStatus = resolveStatus(queueResponse);
                        if (resolveStatus.equalsIgnoreCase("open")) {
                            emitter.onError(new QueueNotProcessedException());
                        } else if (resolveStatus.equalsIgnoreCase("error")) {
                            emitter.onError(new QueueException());
                        } else {
                            String processedId = extractQueueId(queueResponse);
                            if (processedId != null) {
                                emitter.onNext(processedId);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new DataNotFoundException("No data found for given queue id " + queueId));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e);
                        emitter.onError(mapError(e));
                    }

                    // Left empty because handleResponse has already completed or failed the
                    // emitter.
                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * Returns the last segment of the href: "/x/99" splits to "", "x", "99" and gives "99". A bare
     * "/" splits to an empty array and gives null.
     */
    private String extractQueueId(QueueResponse queueResponse) {

        if (queueResponse != null && queueResponse.getStatus() != null && queueResponse.getStatus().equals("Processed")) {
            if (queueResponse.getLinks() != null && queueResponse.getLinks().getResponseDetails() != null) {
                String href = queueResponse.getLinks().getResponseDetails().getHref();
                if (href != null && href.contains("/")) {
                    String[] splitArray = href.split("/");
                    if (splitArray.length > 1) {
                        return splitArray[splitArray.length - 1];
                    }
                }
            }
        }
        return null;
    }


    /**
     * Treats a null response or a null status as "open".
     */
    final String resolveStatus(QueueResponse queueResponse) {
        return queueResponse != null && queueResponse.getStatus() != null ? queueResponse.getStatus() : "open";
    }

}
