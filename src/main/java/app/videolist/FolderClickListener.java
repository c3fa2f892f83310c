/*
 * Opens the video list of the clicked folder. It first goes through AdManager's interstitial step
 * and builds the Intent only in the completion callback.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;

import com.renrorel.screenstream.screenmirror.Videoplayer.VideoListActivity;

import app.ads.promo.AdCompletionCallback;
import app.ads.promo.AdManager;

public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter folderAdapter;
    public  final  int position;
    public FolderClickListener( FolderAdapter folderAdapter, int position) {
        this.folderAdapter=folderAdapter ;
        this.position = position ;
    }


    @Override
    public void onClick(View v) {
        // Navigation waits for onComplete, so nothing opens until the ad step reports that it is
        // finished.
        AdManager.getInstance(folderAdapter.activity).tryShowInterstitial(
                folderAdapter.activity,
                new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        Intent i = new Intent(folderAdapter.activity, VideoListActivity.class);
                        // The folder is read at click time, using the position captured at bind.
                        i.putExtra("id", folderAdapter.folders.get(position).bucketId);
                        i.putExtra("name", folderAdapter.folders.get(position).bucketName);
                        i.putExtra("folderss", 0);
                        // Started for a result with request code 9856, so the calling activity's
                        // onActivityResult gets the result back.
                        folderAdapter.activity.startActivityForResult(i, 9856);
                    }
                },
                AdManager.splashEnabled

        );

    }


}
