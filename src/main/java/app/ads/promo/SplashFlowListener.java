/*
 * Completion callback for the VPN start: both outcomes continue the splash with the owner's
 * callback.
 */
package app.ads.promo;

public class SplashFlowListener implements callbacks.CompletableCallback
{
  public final SplashSessionListener owner;

  public SplashFlowListener(SplashSessionListener owner) {
    this.owner = owner;
  }

  /**
   * continueSplash runs before onVpnError, so the splash moves on even when the start fails.
   */
  @Override
  public void error(errors.VpnError throwable) {
    owner.activity.continueSplash(owner.callback);
    owner.activity.onVpnError(throwable);
  }

  @Override
  public void complete() {
    owner.activity.continueSplash(owner.callback);
  }
}
