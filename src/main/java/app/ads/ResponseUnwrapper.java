/*
 * Shared stateless function that casts its input to Response and returns it. Any other type throws
 * ClassCastException.
 */
package app.ads;

public final class ResponseUnwrapper implements ValueFunction {
    public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        return response;
    }
}
