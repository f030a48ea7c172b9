/*
 * Unchecked exception holding only a message, thrown when an enumeration lookup fails.
 */
package com.landalia.resource.value;

public class ResourceException extends RuntimeException
{
    public ResourceException(String message)
    {
        super(message);
    }
}
