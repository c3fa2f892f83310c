// Stand-in for Google Mobile Ads, which no registry serves: makes a request's result from its context, ad and data.
package app.ads;

public interface ResultFactory {
    Object create(AdRequestContext context, Object ad, Object data);
}
