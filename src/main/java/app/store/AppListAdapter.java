/*
 * Feeds a list view with promoted apps, showing each entry's name and logo image in a recycled
 * row. The constructor keeps the caller's list as it is and getCount reports that list's size.
 * getView maps any position back into range, reuses or inflates a row, and fills it from the
 * matching AdConfig, loading the logo through Glide.
 */
package app.store;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrorel.screenstream.screenmirror.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.promo.AdConfig;

/**
 * Lists promoted apps with their name and logo.
 */

public class AppListAdapter extends BaseAdapter {
    public static class ViewHolder {
        public ImageView logoImage;
        public TextView nameText;
    }

    public Activity activity;
    public List<AdConfig> items = new ArrayList<>();

    public AppListAdapter(Activity activity, List<AdConfig> adListArray) {
        this.activity = activity;
        this.items = adListArray;


    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int pos) {
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Positions past the end of the list wrap around to its start.
        int rem = position / this.items.size();
        // Worked example with five items: position 12 gives rem 2, so position becomes 12 - 5 * 2
        // = 2, while positions 0 to 4 give rem 0 and stay as they are.
        if (rem >= 1) {
            int smaller = this.items.size();
            position = position - (smaller * rem);
        }
        ViewHolder holder = null;
        // A fresh row is inflated only when no recycled view is passed in, and its ViewHolder is
        // stored as the tag so later reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_appstore_back, parent, false);
            holder = new ViewHolder();
            holder.logoImage = convertView.findViewById(R.id.imglogo);
            holder.nameText = convertView.findViewById(R.id.txtname);
            holder.nameText.setSelected(true);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // primaryId supplies the shown name and tertiaryId the logo source, and the launcher icon
        // stays in place until the image loads.
        holder.nameText.setText(this.items.get(position).primaryId);

        Glide.with(this.activity)
                .load(this.items.get(position).tertiaryId)
                .centerInside()
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.logoImage);
        System.gc();
        return convertView;
    }

}
