/*
 * Empty abstract base whose type parameters match those of CommandResult.
 */
package com.landalia.protocol.response;

import com.landalia.resource.value.OwnedValue;

public abstract class ResponseHandlerBase<T extends OwnedValue, E extends CommandResult.Outcome>
{
}
