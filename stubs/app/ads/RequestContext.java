// Stand-in for Google Mobile Ads, which no registry serves: a request's context.
package app.ads;

public class RequestContext {
}
