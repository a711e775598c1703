/*
 * Unchecked exception for a failed internet connection, with or without a message.
 */
package com.quaravex.util;

public class InternetConnectionFailedException extends RuntimeException {
    public InternetConnectionFailedException() {
        super();
    }

    public InternetConnectionFailedException(String message) {
        super(message);
    }
}
