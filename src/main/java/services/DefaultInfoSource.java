package services;

/**
 * The SDK's own information source.
 */
public class DefaultInfoSource implements InfoSource {
}
