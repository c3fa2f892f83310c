// Stand-in for Google Mobile Ads, which no registry serves: a credential that a module provides.
package app.ads;

public class Credential {
}
