package instantiation;

/**
 * The class that a spec names could not be made.
 */
public class InstantiationFailedException extends Exception {
    public InstantiationFailedException(Throwable cause) {
        // The cause holds the reflective or runtime error that stopped the class.
        super(cause);
    }
}
