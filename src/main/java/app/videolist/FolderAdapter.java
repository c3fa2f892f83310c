/*
 * RecyclerView adapter that shows one row per FolderItem, with the folder name and its item count.
 * Each bound row gets a FolderClickListener for its position, which opens that folder's video list
 * after the ad step.
 */
package app.videolist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.screenstream.screenmirror.R;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {
    public List<FolderItem> folders = new ArrayList<>();
    public Activity activity;

    public FolderAdapter(Activity activity, List<FolderItem> folders) {
        this.activity = activity;
        this.folders = folders;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vp_video_folder_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty list instead of throwing.
        if (folders != null) {
            return folders.size();
        }

        return 0;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, countView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            // The count is shown in the view whose id is duration.
            countView = itemView.findViewById(R.id.duration);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        folderViewHolder.nameView.setText(folders.get(position).bucketName);
        // itemCount is a String, so setText shows it as text and does not treat it as a resource
        // id.
        folderViewHolder.countView.setText(folders.get(position).itemCount);
        // A new listener is made on every bind, so a recycled row always carries its current
        // position.
        holder.itemView.setOnClickListener(new FolderClickListener(this,position));
    }




}
