package app.ads;

public final class TrustlessTokenFailureHandler implements Transformer {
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
        return null;
    }
}
