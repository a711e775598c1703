/*
 * Unchecked exception whose message embeds the name of the failed operation.
 */
package com.quaravex.util;

public class OperationFailedException extends RuntimeException {
    public OperationFailedException(String whatFailed) {
        super(String.format("Problem occured while performing %s.", whatFailed));
    }
}
