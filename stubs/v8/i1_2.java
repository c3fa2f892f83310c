// Stand-in for Google Mobile Ads, which no registry serves: the tag of the SDK's log lines.
package v8;

public final class i1_2 {
}
