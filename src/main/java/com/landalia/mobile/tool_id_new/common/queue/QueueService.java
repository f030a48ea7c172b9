/*
 * Resolves a queue id to an Observable of the processed result's id.
 */
package com.landalia.mobile.tool_id_new.common.queue;

public interface QueueService {

    io.reactivex.Observable<String> getQueueStatus(String customerId, String queueId);
}
