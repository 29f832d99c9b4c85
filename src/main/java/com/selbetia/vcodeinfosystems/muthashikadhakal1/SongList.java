/*
 * An ArrayAdapter whose rows show only a picture: listContent, handed to the superclass, sets how
 * many rows there are, and imageId supplies the picture for each position. Row views are reused
 * through a ViewHolder kept in the view's tag.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

public class SongList extends ArrayAdapter<String> {
    Animation animation;
    private final Activity context;
    private final String[] listContent;
    private final Integer[] imageId;
    public SongList(Activity context, String[] listContent, Integer[] imageId)
    {
        // getCount comes from listContent's length, so imageId needs at least as many entries.
        super(context, R.layout.home_kathakal_listview, listContent);
        this.context=context;
        this.listContent=listContent;
        this.imageId=imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = view;

        ViewHolder holder;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.home_kathakal_listview, null);
            holder = new ViewHolder();
            holder.imageView=rowView.findViewById(R.id.img);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // Only the image is bound per row; no title text is set here.
        holder.imageView.setImageResource(imageId[position]);

        return rowView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView katha_name;
    }
}
