// Stand-in for Google Mobile Ads, which no registry serves: told when the overlay's action is taken.
package overlay;

public interface ActionCallback {
    void onAction();
}
