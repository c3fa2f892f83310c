/*
 * Handles the per-video popup menu that VideoMenuOpener shows, for the video at the position
 * captured at bind. Delete asks for confirmation in a custom dialog and then removes the video
 * through MediaStore. Properties shows the VideoItem's fields in an AlertDialog. Share sends the
 * video's content URI through a chooser.
 */
package app.videolist;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatTextView;

import com.renrorel.screenstream.screenmirror.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the adapter and position so each menu action can read the adapter's list and activity.
 */
public class VideoMenuItemListener implements MenuBuilder.Callback {
    public final VideoAdapter adapter;
    public final int position;
    public VideoMenuItemListener (VideoAdapter adapter, int position){
        this.adapter=adapter ;
        this.position = position;

    }


    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Builds a custom dialog at full width, centred, with a transparent background, so the
        // layout draws its own frame.
        if (item.getItemId() == R.id.delete) {
            Dialog dialog = new Dialog(adapter.activity);
            dialog.setContentView(R.layout.delete_dailog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            (dialog.findViewById(R.id.delete)).setOnClickListener(Vg ->
            {
                // Only the chosen video is deleted; the adapter's list stays as it is until the
                // list reloads.
                List<VideoItem> files = Collections.singletonList(adapter.videos.get(position));

                Activity activity = adapter.activity;
                ArrayList<Uri> media = new ArrayList<>();
                for (VideoItem video : files) {
                    // On Android 11 and later, the system is asked to confirm the delete, and the
                    // outcome goes to the activity under request code 100. On older versions the
                    // row is deleted directly through the ContentResolver.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        media.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(video.id)));
                        try {
                            // Errors from building or launching the delete request are ignored,
                            // and the flow goes on to close the dialog.
                            activity.startIntentSenderForResult(MediaStore.createDeleteRequest(activity.getContentResolver(), media).getIntentSender(), 100, null, 0, 0, 0);
                        } catch (Exception ignored) {
                        }
                    } else
                        activity.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(video.id)), null, null);

                }
                // Closed whether or not the delete went through.
                dialog.dismiss();

                // This toast is shown on both paths, including before the user has answered the
                // system's delete prompt on newer versions.
                Toast.makeText(adapter.activity, "Successfully Deleted", Toast.LENGTH_SHORT).show();
            }
            );

            (dialog.findViewById(R.id.cancle)).setOnClickListener(
                    v -> dialog.dismiss()
            );


            dialog.show();
            return true;
        } else if (item.getItemId() == R.id.properties) {
            // Every value shown here comes from the already formatted VideoItem strings. Nothing
            // is read again from storage.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.activity);
            View view = LayoutInflater.from(adapter.activity).inflate(R.layout.properties_dailogg, null);
            ((AppCompatTextView) view.findViewById(R.id.videoDuration)).setText(adapter.videos.get(position).duration);
            ((AppCompatTextView) view.findViewById(R.id.fileSize)).setText(adapter.videos.get(position).size);
            TextView nameOfFile = view.findViewById(R.id.filename);
            TextView locationOfFile = view.findViewById(R.id.fileLocation);
            locationOfFile.setText(adapter.videos.get(position).path);
            // Setting these views as selected lets long single-line text such as a path scroll, if
            // the layout allows marquee.
            locationOfFile.setSelected(true);
            nameOfFile.setText(adapter.videos.get(position).displayName);
            nameOfFile.setSelected(true);
            ((AppCompatTextView) view.findViewById(R.id.createdDate)).setText(adapter.videos.get(position).dateAdded);
            // The OK button only closes the dialog.
            alertDialog.setView(view).setPositiveButton("OK", (dialog, which) -> dialog.dismiss()
            ).create().show();
            return true;
        } else if (item.getItemId() == R.id.share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            // Shares the content URI built from the id, not the file path.
            share.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(adapter.videos.get(position).id)));
            share.putExtra(Intent.EXTRA_TEXT, adapter.videos.get(position).displayName);
            share.putExtra(Intent.EXTRA_SUBJECT, adapter.videos.get(position).displayName);
            // The chooser lets the user pick the target app each time.
            adapter.activity.startActivity(Intent.createChooser(share, "Share Video"));
            return true;
        }
        // Returns false for items not handled here, so the menu can pass the selection on.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
