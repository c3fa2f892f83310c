package app.sdk.support;

/**
 * Told the outcome of a Validator's check.
 */
public interface ValidationCallback {
}
