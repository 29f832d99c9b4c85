/*
 * Binds a list of apps, each row showing a thumbnail, a name and a description, and opens the Web
 * screen with that row's URL when the thumbnail or the download button is tapped. names, details,
 * web_url_android and mThumbIds are all read by the same row position, while getCount takes the
 * row count from web_url_android alone. Row views are reused through a ViewHolder kept in each
 * view's tag.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

public class MyAdapters  extends BaseAdapter {

    String[] names,web_url_android,details;
    Context context;
    LayoutInflater inflater;
    //To Store ID For the images
    public Integer[] mThumbIds = {

            R.drawable.kerala_app, R.drawable.enjuvadi, R.drawable.kpsc, R.drawable.cooking, R.drawable.films, R.drawable.sharemarket, R.drawable.uktourism, R.drawable.amazingindia, R.drawable.ibps,
            R.drawable.enchuvadi,R.drawable.hindi,R.drawable.idukki_icon,R.drawable.thodupuzha,
            R.drawable.agile
    };

    public MyAdapters(Context context, String[] names, String[] url_android,String[] dtls)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.names = names;
        this.details=dtls;
        this.web_url_android = url_android;
    }

    public int getCount() {
        Log.d("in getcount method",""+web_url_android.length);
        return web_url_android.length;
    }

    public Object getItem(int position) {
        // Returns the position itself, not a data object; callers that want the app's data index
        // the arrays with it.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Inflation and view lookup happen only for a new row; a recycled row brings its holder
        // back through getTag.
        if(convertView == null)
        {
            Log.d("The Position",""+position);
            convertView = inflater.inflate(R.layout.apps_list_row, null);
            holder = new ViewHolder();

            holder.button_download = convertView.findViewById(R.id.btn_download);
            holder.image = convertView.findViewById(R.id.image_icon);
            holder.name = convertView.findViewById(R.id.tittle);
            holder.discription = convertView.findViewById(R.id.discription);
            convertView.setTag(holder);

        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.image.setImageResource(mThumbIds[position]);
        holder.name.setText(names[position]);
        holder.discription.setText(details[position]);

        // Listeners are set on every bind because a recycled row may last have shown another
        // position; the new listener replaces the old one and captures this position.
        holder.button_download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, Web.class);
                // OurApps passes an application context, and starting an activity from a
                // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", web_url_android[position]);
                context.startActivity(intent);
            }
        });

        holder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.d("The android url",web_url_android[position]);
                Intent intent = new Intent(context, Web.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", web_url_android[position]);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder
    {
        TextView name,discription;

        public void setTextResources(String s){

        }
        ImageView button_download,image;
    }

}
