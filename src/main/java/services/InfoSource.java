package services;

/**
 * Where the SDK reads the app's information from.
 */
public interface InfoSource {
}
