package app.ads.promo;

/**
 * The splash's next steps: onConfigLoaded once the VPN JSON is in, proceed to leave the splash.
 */
public interface SplashListener {
    void proceed();

    /**
     * Runs once the VPN JSON is in.
     */
    void onConfigLoaded();
}
