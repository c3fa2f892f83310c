/*
 * Handles a failed trustless token lookup by reporting the exception under the signal's tag
 * through the source's ad context, and returns null as the result.
 */
package app.ads;

import com.google.common.base.Function;

public final class TrustlessTokenFailureHandler implements Function {
    public final TrustlessTokenSignalSource source;

    public TrustlessTokenFailureHandler(TrustlessTokenSignalSource source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        TrustlessTokenSignalSource signalSource = this.source;
        Exception exc = (Exception) obj;
        AdContext adContext = signalSource.adContext;
        ExceptionReporter.forContext(adContext.context, adContext.sdkInfo).report(exc, "TrustlessTokenSignal");
        // Callers receive null, not an exception, when the token cannot be obtained.
        return null;
    }
}
