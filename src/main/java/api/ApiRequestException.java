package api;

/**
 * A request to the backend that failed on the way; the cause is the I/O error.
 */
public class ApiRequestException extends Exception {
    /**
     * The message becomes the cause's toString, as Exception(Throwable) does.
     */
    public ApiRequestException(Throwable cause) {
        super(cause);
    }
}
