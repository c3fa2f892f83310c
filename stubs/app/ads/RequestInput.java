// Stand-in for Google Mobile Ads, which no registry serves: what an ad request is built from.
package app.ads;

public class RequestInput {
}
