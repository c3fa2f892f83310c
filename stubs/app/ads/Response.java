// Stand-in for Google Mobile Ads, which no registry serves: a response.
package app.ads;

public class Response {
}
