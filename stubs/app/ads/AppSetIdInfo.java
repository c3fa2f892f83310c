// Stand-in for Google Mobile Ads, which no registry serves: the app-set id and its scope.
package app.ads;

public class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
