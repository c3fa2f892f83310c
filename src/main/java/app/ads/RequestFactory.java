/*
 * Contract for turning request input into an ad request.
 */
package app.ads;

public interface RequestFactory {
    AdRequest buildRequest(RequestInput input);
}
