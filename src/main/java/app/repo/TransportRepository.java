package app.repo;

/**
 * The one repository that the native transports share.
 */
public enum TransportRepository {
    /**
     * A single-value enum, so only one instance exists.
     */
    INSTANCE
}
