/*
 * Exception type that hands both a message and an underlying cause to BaseException's constructor.
 */
package app.error;

import app.common.BaseException;

public class ChainedException extends BaseException {
    public ChainedException(String message, Exception cause) {
        super(message, cause);
    }
}
