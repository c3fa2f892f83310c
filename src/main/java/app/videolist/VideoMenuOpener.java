/*
 * Click handler on a row's menu button. It builds the video popup from a menu resource, anchors it
 * to that button with icons forced on, and sends choices to a VideoMenuItemListener for the same
 * adapter and position.
 */
package app.videolist;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.renrorel.screenstream.screenmirror.R;

public class VideoMenuOpener  implements View.OnClickListener{


    public final VideoAdapter adapter;

    public final int position;
    public final VideoAdapter.VideoViewHolder holder;
    public VideoMenuOpener(VideoAdapter adapter, VideoAdapter.VideoViewHolder holder, int position) {
        this.adapter=adapter ;
        this.holder =holder;
        this.position = position ;

    }

    @Override
    public void onClick(View v) {
        // A fresh MenuBuilder is made on each click, so no menu state is carried between popups.
        final MenuBuilder extramenupopup = new MenuBuilder(adapter.activity);
        new MenuInflater(adapter.activity).inflate(R.menu.detailvideopopup, extramenupopup);
        // Anchored to the holder's menu button. The last two arguments are the popup style
        // attribute and a style resource of 0.
        MenuPopupHelper helperextra = new MenuPopupHelper(adapter.activity, extramenupopup, holder.menuButton, false, R.attr.popupMenuStyle, 0);
        // Forces icons to show, which this popup style does not do by default.
        helperextra.setForceShowIcon(true);

        // The callback must be set before the popup is shown, so the first choice already goes to
        // the listener.
        extramenupopup.setCallback(new VideoMenuItemListener(adapter,position));
        // tryShow returns false when the popup cannot be shown, and that case is turned into an
        // IllegalStateException.
        if (helperextra.tryShow()) {
        } else {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

}
