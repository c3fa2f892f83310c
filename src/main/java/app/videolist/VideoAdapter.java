/*
 * RecyclerView adapter for a folder's videos. It shows duration, size, name and thumbnail in each
 * row. Each bind attaches a VideoClickListener that plays the video and a VideoMenuOpener that
 * shows the delete, properties and share popup. Both listeners keep a reference back to this
 * adapter and read its videos list and activity when they fire.
 */
package app.videolist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.screenstream.screenmirror.R;

import java.util.ArrayList;
import java.util.List;

import images.ImageLoader;

/**
 * The activity is used by the listeners for ads, navigation, dialogs and content-resolver calls.
 */
public class VideoAdapter extends RecyclerView.Adapter {
    public List<VideoItem> videos = new ArrayList<>();
    public Activity activity;

    public VideoAdapter(List<VideoItem> videos, Activity activity) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null.
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView menuButton;
        public TextView nameView, durationView, resolutionView;
        public LinearLayout background;
        public ImageView thumbView;

        /**
         * Looks up each row view once here, so binding only sets values on them.
         */
        public VideoViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameOfVideo);
            resolutionView = itemView.findViewById(R.id.resolution);
            durationView = itemView.findViewById(R.id.durationOfVideo);
            background = itemView.findViewById(R.id.background);
            menuButton = itemView.findViewById(R.id.extraVideoList);
            thumbView = itemView.findViewById(R.id.thumbOfImage);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // Any exception while binding is swallowed. A row may then keep values from the data it
        // showed before being reused, and may keep no new listeners.
        try {
            videoViewHolder.durationView.setText(videos.get(position).duration);
            // The size field holds the formatted file size, such as "5 MB", and it is shown in the
            // resolution view.
            videoViewHolder.resolutionView.setText(videos.get(position).size);
            videoViewHolder.nameView.setText(videos.get(position).displayName);
            // Thumbnail loading is handed to ImageLoader, using the file path.
            ImageLoader.load(videoViewHolder.thumbView, videos.get(position).path);
            // New listeners are made on each bind, so they carry this bind's position.
            videoViewHolder.background.setOnClickListener(new VideoClickListener(this,position));
            videoViewHolder.menuButton.setOnClickListener(new VideoMenuOpener( this , videoViewHolder , position));
        } catch (Exception ignored) {

        }
    }

}
