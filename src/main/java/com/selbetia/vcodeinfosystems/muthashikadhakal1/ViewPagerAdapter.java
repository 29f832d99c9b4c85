/*
 * Shows one image per pager page from the array given at construction, so the page count is that
 * array's length. instantiateItem inflates a page, adds it to the container and returns the view
 * as the page's key, and destroyItem takes that same view out again.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

public class ViewPagerAdapter extends PagerAdapter{
    Context context;
    LayoutInflater inflater;
    Integer[] gallery_grid_images;

    public ViewPagerAdapter(Context context, Integer[] gallery_grid_images)
    {
        this.context = context;
        this.gallery_grid_images = gallery_grid_images;
    }

    @Override
    public int getCount() {
        return gallery_grid_images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The page key is the inflated root view itself.
        return view == object;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declare Variables

        ImageView imgflag;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so that addView below adds it exactly once; the pager
        // expects instantiateItem to add the page itself.
        View itemView = inflater.inflate(R.layout.viewpager_item, container,
                false);

        imgflag = itemView.findViewById(R.id.flag);
        imgflag.setImageResource(gallery_grid_images[position]);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }}
