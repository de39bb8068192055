package com.example.biodatamaker;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter with one bio_item row per entry of fontname, row i set in the typeface of
 * assets/Fonts/fonttype[i]. Both lists are held by reference and must stay the same length.
 */
public class FontAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<String> fontname = new ArrayList<>();
    ArrayList<String> fonttype = new ArrayList<>();

    public FontAdapter(Activity activity, ArrayList<String> fontname, ArrayList<String> fonttype) {
        this.activity = activity;
        this.fontname = fontname;
        this.fonttype = fonttype;
    }

    @Override
    public int getCount() {
        return fontname.size();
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
        View v=activity.getLayoutInflater().inflate(R.layout.bio_item,null,true);
        TextView fontnames=v.findViewById(R.id.bioname);
        fontnames.setText(fontname.get(i));
        fontnames.setTypeface(Typeface.createFromAsset(activity.getAssets(),"Fonts/" + fonttype.get(i)));
        return v;
    }
}
