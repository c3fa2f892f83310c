/*
 * Strategy that returns a SessionConfig for a context, given an existing SessionConfig as input.
 */
package app.sdk.support;

import android.content.Context;

import com.anchorfree.sdk.SessionConfig;

public interface SessionConfigProvider {

    SessionConfig provide(Context context, SessionConfig parameters);
}
