/*
 * Generic abstract base that links decoders to ResponseHandlerBase, bounded by ErrorCode.
 */
package com.landalia.activity.tracking;

import com.landalia.protocol.response.ResponseHandlerBase;
import com.landalia.protocol.command.ErrorCode;

abstract public class DecoderBase<T extends ErrorCode> extends ResponseHandlerBase {
}
