/*
 * Relays ad lifecycle events to an optional AdListener delegate and routes failures, dismissal and
 * cancellation to an optional AdResultHandler. Every method is synchronized on the forwarder, so
 * setDelegate and setResultHandler can swap targets while events arrive, and an unset target turns
 * the matching events into no-ops. Methods that touch the handler's state also lock the handler
 * itself, always after taking the forwarder's lock, so the lock order is forwarder first, then
 * handler.
 */
package app.ads;

import javax.annotation.concurrent.GuardedBy;

public final class AdListenerForwarder extends AdListenerBase implements AdEventListener {
    /**
     * Target for the plain event callbacks; null drops them.
     */
    @GuardedBy("this")
    public AdListener delegate;
    /**
     * Target for failures, dismissal completion and cancellation; null drops those.
     */
    @GuardedBy("this")
    public AdResultHandler resultHandler;

    @Override
    public final synchronized void onAdClicked() {
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdDismissed() {
        if (delegate != null) {
            delegate.onAdDismissed();
        }
        // Dismissal completes the pending result with null, after the delegate has been told.
        if (resultHandler != null) {
            synchronized (resultHandler) {
                resultHandler.completion.set(null);
            }
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }

    @Override
    public final synchronized void onAdLoaded() {
        if (delegate != null) {
            delegate.onAdLoaded();
        }
    }

    @Override
    public final synchronized void onAdMetadata(AdMetadata meta) {
        if (delegate != null) {
            delegate.onAdMetadata(meta);
        }
    }

    @Override
    public final synchronized void onAdMuted() {
        if (delegate != null) {
            delegate.onAdMuted();
        }
    }

    @Override
    public final synchronized void onAdOpened() {
        if (delegate != null) {
            delegate.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdShown() {
        if (delegate != null) {
            delegate.onAdShown();
        }
    }

    @Override
    public final synchronized void onAppEvent(String key, String value) {
        if (delegate != null) {
            delegate.onAppEvent(key, value);
        }
    }

    @Override
    public final synchronized void onErrorInfo(client.AdErrorParcel info) {
        if (resultHandler != null) {
            synchronized (resultHandler) {
                // The reported flag is shared with onFailure, so only the first failure from
                // either path reaches fail().
                if (!resultHandler.reported) {
                    resultHandler.reported = true;
                    resultHandler.fail(info);
                }
            }
        }
    }

    /**
     * Preload events are swallowed and never reach the delegate.
     */
    @Override
    public final synchronized void onPreload(PreloadInfo event, String bundle) {
    }

    @Override
    public final synchronized void onVideoStart() {
        if (delegate != null) {
            delegate.onVideoStart();
        }
    }

    @Override
    public final synchronized void onVideoEnd() {
        if (delegate != null) {
            delegate.onVideoEnd();
        }
    }

    @Override
    public final synchronized void onVideoComplete() {
        if (delegate != null) {
            delegate.onVideoComplete();
        }
    }

    @Override
    public final synchronized void onRewardItem(RewardItem item) {
        if (delegate != null) {
            delegate.onRewardItem(item);
        }
    }

    @Override
    public final synchronized void setResultHandler(AdResultHandler handler) {
        resultHandler = handler;
    }

    @Override
    public final synchronized void cancelWithCode(int code) {
        // Unlike the failure paths, cancellation neither locks the handler nor checks the reported
        // flag.
        if (resultHandler != null) {
            resultHandler.cancel(code);
        }
    }

    public final synchronized void setDelegate(AdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void onAdError(client.AdErrorParcel err) {
        if (delegate != null) {
            delegate.onAdError(err);
        }
    }

    @Override
    public final synchronized void onFailure(int code, String msg) {
        if (resultHandler != null) {
            synchronized (resultHandler) {
                if (!resultHandler.reported) {
                    resultHandler.reported = true;

                    // With no message given, one is derived from the handler's configured ad
                    // format and the error code.
                    if (msg == null) {
                        int format = resultHandler.config.format;
                        msg = ErrorMessages.describe(format, code);
                    }

                    // Wraps code and message in an error parcel whose third field is the literal
                    // "undefined" and whose last two fields are null.
                    client.AdErrorParcel errReq = new client.AdErrorParcel(code, msg, "undefined", null, null);
                    resultHandler.fail(errReq);
                }
            }
        }
    }

    @Override
    public final synchronized void onAdLoadFailed(String info) {
        if (delegate != null) {
            delegate.onAdLoadFailed(info);
        }
    }

    @Override
    public final synchronized void onFailureCode(int code) {
        if (delegate != null) {
            delegate.onFailureCode(code);
        }
    }
}
