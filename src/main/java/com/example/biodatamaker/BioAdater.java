/*
 * Feeds a ListView one bio_item row per string in bioname, setting the string into the row's
 * bioname TextView. getItem and getItemId return null and 0, so callers must work from the
 * position.
 */
package com.example.biodatamaker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class BioAdater extends BaseAdapter {
    Activity activity;
    ArrayList<String> bioname = new ArrayList<>();

    public BioAdater(Activity activity, ArrayList<String> bioname) {
        this.activity = activity;
        this.bioname = bioname;
    }

    @Override
    public int getCount() {
        return bioname.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view argument is ignored.
        View v=activity.getLayoutInflater().inflate(R.layout.bio_item,null,true);
        TextView bionames=v.findViewById(R.id.bioname);
        bionames.setText(bioname.get(i));
        return v;
    }
}
