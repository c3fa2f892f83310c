/*
 * Turns a failed app set ID lookup into a default value, so the failure is logged and no exception
 * propagates.
 */
package app.ads;

import com.google.common.base.Function;

public final class AppSetIdFailureHandler implements Function {
    public final AppSetIdSignalSource source;

    public AppSetIdFailureHandler(AppSetIdSignalSource source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        AppSetIdSignalSource signalSource = this.source;
        // The input is cast without a check, so anything other than an Exception fails here with
        // ClassCastException.
        Exception exc = (Exception) obj;
        AdContext adContext = signalSource.adContext;
        ExceptionReporter.forContext(adContext.context, adContext.sdkInfo).report(exc, "AppSetIdInfoGmscoreSignal");
        // Callers get an info object with a null ID and -1 instead of the exception.
        return new AppSetIdInfo(null, -1);
    }
}
