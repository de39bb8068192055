package com.example.biodatamaker;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * BioAdater over fontname whose row i is set in the typeface of assets/Fonts/fonttype[i]. Both
 * lists are held by reference and must stay the same length.
 */
public class FontAdapter extends BioAdater {
    ArrayList<String> fonttype = new ArrayList<>();

    public FontAdapter(Activity activity, ArrayList<String> fontname, ArrayList<String> fonttype) {
        super(activity, fontname);
        this.fonttype = fonttype;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v=super.getView(i, view, viewGroup);
        TextView fontnames=v.findViewById(R.id.bioname);
        fontnames.setTypeface(Typeface.createFromAsset(activity.getAssets(),"Fonts/" + fonttype.get(i)));
        return v;
    }
}
