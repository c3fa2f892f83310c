/*
 * Runnable that sets the given adapter on the exit screen's grid when it runs, replacing any
 * adapter the grid had before.
 */
package handlers;

import com.renrorel.screenstream.screenmirror.SplashExit.Activity.BackActivity;

import app.store.AppListAdapter;

/**
 * Shows the more-apps list in the exit screen's grid.
 */
public class AppListLoader implements Runnable {
    private final BackActivity activity;
    private final AppListAdapter adapter;

    public AppListLoader(BackActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.gridView.setAdapter(adapter);
    }
}
