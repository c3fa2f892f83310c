package app.carrier;

/**
 * The service that hosts the transports it makes.
 */
public interface Carrier {
}
