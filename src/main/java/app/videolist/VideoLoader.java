/*
 * Queries MediaStore for the videos in one bucket and turns each row into a VideoItem with
 * display-ready size, date and duration. Rows whose file no longer exists on disk are left out.
 * The cursor is closed even when the loop throws.
 */
package app.videolist;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoLoader {
    public final Context context;
    public String[] projection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE,
    };
    public List<VideoItem> videos;

    public VideoLoader(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    /**
     * Returns the videos of the given bucket, newest first by date modified.
     */
    public List loadFolderVideos(String folderId) {
        String selection =
                "bucket_id =?";

        // The bucket id goes in as a bound argument, not by string joining.
        String [] selectionArgs =  {folderId};

        // The column order here fixes the indices read below: 0 id, 1 size, 2 date modified, 3
        // path, 4 name, 5 duration.
        Cursor cursor =  context.getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION }, selection, selectionArgs, MediaStore.Video.Media.DATE_MODIFIED + " DESC" );


        List<VideoItem> videoItemss = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                VideoItem videoItem = new VideoItem();
                videoItem.id = cursor.getString(0);
                String size = cursor.getString(1);
                // FLOOR rounding plus "#.##" cuts to at most two decimals and drops trailing
                // zeros.
                DecimalFormat df = new DecimalFormat("#.##");
                df.setRoundingMode(RoundingMode.FLOOR);
                // Bytes to KB. For example 1500 bytes gives 1.4648, which shows as "1.46 KB".
                double value = Double.parseDouble(size) / 1024;
                // Each step up divides by 1024 again. For example 5242880 bytes is 5120 KB, which
                // is 1024 or more, so it becomes "5 MB". The GB branch has no upper limit.
                if (value < 1024) {
                    videoItem.size = df.format(value) + " KB";
                } else {
                    value = value / 1024;
                    if (value < 1024) {
                        videoItem.size = df.format(value) + " MB";
                    } else {
                        value = value / 1024;
                        videoItem.size = df.format(value) + " GB";
                    }
                }
                String date = cursor.getString(2);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // DATE_MODIFIED is in seconds, so it is multiplied by 1000 to get milliseconds for
                // Date.
                videoItem.dateAdded = sdf.format(new Date(Long.parseLong(date) * 1000));
                videoItem.path = cursor.getString(3);
                videoItem.displayName = cursor.getString(4);
            //    got video name here

                String duration = cursor.getString(5);
                try {
                    // Milliseconds parsed as an int. Null or non-numeric text lands in the catch
                    // below.
                    int dl = Integer.parseInt(duration);
                    long hours = TimeUnit.MILLISECONDS.toHours(dl);
                    // Minutes and seconds are the remainders after the larger units. For example
                    // 3725000 ms gives hours 1, minutes 62 - 60 = 2, and seconds 3725 - 3720 = 5.
                    long minute = TimeUnit.MILLISECONDS.toMinutes(dl) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(dl));
                    long second = TimeUnit.MILLISECONDS.toSeconds(dl) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(dl));
                    // The hour field appears only from one hour up. For example 3725000 ms shows
                    // "01:02:05", while 125000 ms shows "02:05".
                    if (hours >= 1) {
                        videoItem.duration = String.format("%02d:%02d:%02d", hours, minute, second);
                    } else {
                        videoItem.duration = String.format("%02d:%02d", minute, second);
                    }
                } catch (Exception e) {
                    // A bad duration does not drop the video. It only leaves the duration text
                    // empty.
                    e.printStackTrace();
                    videoItem.duration = "";
                }

                // Builds the content URI by adding the row id to the external video collection
                // URI.
                videoItem.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(videoItem.id)) + "";
                File file = new File(cursor.getString(3));
                // MediaStore can still list files that are gone. Only items with an existing file
                // are returned.
                if (file.exists()){
                    videoItemss.add(videoItem);
                }
            }
        } finally {
            // Runs on every exit from the loop, including exceptions.
            cursor.close();
        }
     return  videoItemss;
    }
}
