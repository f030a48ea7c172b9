/*
 * Contract every payload meets: a JSON body plus the topic path for it.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

public interface UploadPayload {
    String toJson();

    String getUploadPath();
}
