package com.sms.rubaber;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the note lists: each shows a note's name and author, and a tap opens the note in
 * not_pad.
 */
public class ListViewAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    // every note handed in, and the ones the search leaves shown
    private ArrayList<WorldPopulation> arraylist;
    private ArrayList<WorldPopulation> worldpopulationlist;

    public ListViewAdapter(Context context, ArrayList<WorldPopulation> worldpopulationlist) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = worldpopulationlist;
        this.worldpopulationlist = new ArrayList<WorldPopulation>(worldpopulationlist);
    }

    @Override
    public int getCount() {
        return worldpopulationlist.size();
    }

    @Override
    public WorldPopulation getItem(int position) {
        return worldpopulationlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.listview_item, parent, false);
        }
        final WorldPopulation wp = getItem(position);
        ((TextView) view.findViewById(R.id.note_name)).setText(wp.getNote_name());
        ((TextView) view.findViewById(R.id.created_by)).setText(wp.getCreated_by());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(mContext, not_pad.class);
                intent.putExtra("note", wp.getNote_body());
                intent.putExtra("created_ph", wp.getCreated_ph());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Keeps the notes whose name contains charText (lower-case), or all of them when it is empty.
     */
    public void filter(String charText) {
        worldpopulationlist.clear();
        for (WorldPopulation wp : arraylist) {
            if (wp.getNote_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                worldpopulationlist.add(wp);
            }
        }
        notifyDataSetChanged();
    }
}
