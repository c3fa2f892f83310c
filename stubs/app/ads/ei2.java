// Stand-in for Google Mobile Ads, which no registry serves: a finished request's result.
package app.ads;

public class ei2 {
}
