/*
 * Builds each list row in code as a horizontal LinearLayout holding a 120-pixel ImageView and a
 * TextView, and reuses rows the ListView hands back. Each getView takes the title from the
 * adapter's own array and has Picasso load the icon from the assets path built from imageUrls at
 * the same position.
 */
package com.cyvovex.t.myapplication;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * List rows of a title with its icon. nazvanie and imageUrls are parallel; each icon is the name of
 * a file in the assets folder icon/.
 */
public class BaseAdapter extends ArrayAdapter<String> {

    String[] imageUrls;

    public BaseAdapter(Context context, String[] nazvanie, String[] imageUrls) {
        // Resource id 0 because getView builds every row itself and never inflates one.
        super(context, 0, nazvanie);
        this.imageUrls = imageUrls;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(new ImageView(getContext()), 120, 120);
            TextView text = new TextView(getContext());
            text.setTextColor(getContext().getResources().getColor(R.color.black));
            text.setTextSize(20);
            text.setPadding(30, 0, 0, 0);
            row.addView(text);
        }
        // This runs for reused rows too, so a recycled row never keeps the previous item's icon;
        // child 0 is the image and child 1 the text, in the order they were added.
        Picasso.with(getContext()).load("file:///android_asset/icon/" + imageUrls[position]).into((ImageView) row.getChildAt(0));
        ((TextView) row.getChildAt(1)).setText(getItem(position));
        return row;
    }
}
