package app.sdk.support;

/**
 * Posted on the SDK's bus once its start-up work ended.
 */
public class SdkInitEvent {
}
