/*
 * Exception type built from a message alone; no cause is passed to BaseException.
 */
package app.error;

import app.common.BaseException;

public class MessageException extends BaseException {
    public MessageException(String message) {
        super(message);
    }
}
