/*
 * A checked exception carrying a message and, optionally, its underlying cause.
 */
package app.common;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
