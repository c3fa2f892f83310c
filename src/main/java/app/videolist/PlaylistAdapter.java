/*
 * RecyclerView adapter for the player's playlist. It loads each video's thumbnail with Glide,
 * shows its name and duration, and passes row taps to a PlaylistCallback.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrorel.screenstream.screenmirror.R;

import java.util.List;

import player.PlaylistCallback;

public class PlaylistAdapter extends RecyclerView.Adapter {

    public final List<VideoItem> videos;
    public final Context context;
    public final PlaylistCallback listener;

    public PlaylistAdapter(Context context, List<VideoItem> videos, PlaylistCallback listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter's context for inflation, not the parent's.
        return new PlaylistViewHolder(LayoutInflater.from(context).inflate(R.layout.playlist_card, parent ,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
        // Stores the bound position on the holder, so the click listener set once in the
        // constructor reads the current row.
        playlistViewHolder.position = position ;
        // Glide loads the thumbnail straight from the file path.
        Glide.with(context).load(videos.get(position).path).into( playlistViewHolder.thumb);
        playlistViewHolder.nameView.setText(videos.get(position).displayName);
        playlistViewHolder.durationView.setText(videos.get(position).duration);

    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView nameView, durationView;
        /**
         * Changed on every bind, because holders are reused for different rows.
         */
        public int position;

        public PlaylistViewHolder(View itemView) {
            super(itemView);

            thumb = itemView.findViewById(R.id.thumb);
            nameView = itemView.findViewById(R.id.name);
            durationView = itemView.findViewById(R.id.duration);
            // The listener is set once per holder and reads position when the tap happens. It
            // always passes 0L as the second argument.
            itemView.setOnClickListener(v -> listener.onItemClick(position, 0L));

        }

    }

    @Override
    public int getItemCount() {
        // Throws if the list is null. Unlike FolderAdapter, this method has no null check.
        return videos.size();
    }

}
