/*
 * Check of an origin string and an ads flag that reports its outcome through a ValidationCallback.
 */
package app.sdk.support;

public interface Validator {
    void validate(String origin, boolean showAds, ValidationCallback callback);
}
