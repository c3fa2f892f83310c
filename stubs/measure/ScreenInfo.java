// Stand-in for Firebase Analytics, which no registry serves: the screen that the runtime last saw.
package measure;

public class ScreenInfo {
    public final String screenName;
    public final String screenClass;

    public ScreenInfo(String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
