/*
 * A checked exception pairing a message with the failure that caused it.
 */
package io.presage.core;

public class CacheException extends Exception {

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
