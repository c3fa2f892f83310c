/*
 * Opens a dialog listing the years held by Year_Activity and writes the chosen year into that
 * activity's year text. Each click builds a new dialog and adapter over the same years list and
 * stores the dialog's ListView in the activity's list_view field.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renrorel.screenstream.screenmirror.R;

public class YearSelectListener implements View.OnClickListener {

    public final Year_Activity yearActivity;

    @Override
    public void onClick(final View view) {
        final Dialog dialog = new Dialog(view.getContext());
        dialog.setContentView(R.layout.year_select_dialog);
        yearActivity.list_view = (ListView) dialog.findViewById(R.id.year_list);
        Year_Activity.YearListAdapter arrayAdapter = yearActivity.new YearListAdapter(view.getContext(), this.yearActivity.years);
        yearActivity.list_view.setAdapter(arrayAdapter);
        yearActivity.list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view2, int i, long j) {
                // Position i indexes the shared list, so i = 0 sets "1995" and i = 30 sets "2025".
                yearActivity.year_view.setText(yearActivity.years.get(i).toString());
                dialog.dismiss();
            }
        });
        // ColorDrawable(0) is fully transparent, so the dialog layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    public YearSelectListener(Year_Activity year_activity) {
        this.yearActivity = year_activity;
    }
}
