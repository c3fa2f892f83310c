package app.ads;

/**
 * Where an extractor writes its tracks.
 */
public interface StreamOutput {
}
