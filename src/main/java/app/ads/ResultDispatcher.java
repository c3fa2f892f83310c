/*
 * On a failure, delivers a result built by the factory from the request context, a null second
 * argument and the configured data, ignoring the error details.
 */
package app.ads;

public final class ResultDispatcher implements AdFailureListener {
    public final AdRequestContext context;
    public final ResultSink dispatcher;
    public final ResultFactory factory;
    public final ResponseConfig config;

    public ResultDispatcher(AdRequestContext requestContext, ResultSink resultSink, ResultFactory resultFactory) {
        this.context = requestContext;
        this.dispatcher = resultSink;
        this.factory = resultFactory;
        // The response payload is cast here, so a payload of another type fails at construction
        // rather than when a failure arrives.
        this.config = (ResponseConfig) requestContext.response.payload;
    }

    @Override
    public void onFailure(client.AdErrorInfo errorInfo) {
        this.dispatcher.deliver(this.factory.create(this.context, null, this.config.data));
    }
}
