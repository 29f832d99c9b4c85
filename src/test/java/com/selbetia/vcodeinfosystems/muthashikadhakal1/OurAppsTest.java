/*
 * Checks the app list screen under Robolectric. It has fourteen rows, built from the app_names,
 * app_array and app_urls string arrays and matched by index. Tapping a row's icon or its download
 * button opens Web with that row's address. The home button and back press both return to
 * MainActivity with only FLAG_ACTIVITY_CLEAR_TOP set and finish this screen.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OurAppsTest {

    @Test
    public void listsTheAppsAndOpensEachInWeb() {
        OurApps apps = Robolectric.buildActivity(OurApps.class).setup().get();
        // The expected addresses are read from the same string array, so row i must open urls[i].
        String[] urls = apps.getResources().getStringArray(R.array.app_urls);
        ListView list = apps.findViewById(R.id.listView1);
        assertEquals(14, list.getAdapter().getCount());

        // The last row, index 13, is checked for its icon, title and description.
        View row = list.getAdapter().getView(13, null, list);
        ImageView icon = row.findViewById(R.id.image_icon);
        assertEquals(R.drawable.agile, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(apps.getResources().getStringArray(R.array.app_names)[13], ((TextView) row.findViewById(R.id.tittle)).getText().toString());
        assertEquals(apps.getResources().getStringArray(R.array.app_array)[13], ((TextView) row.findViewById(R.id.discription)).getText().toString());

        // A tap on the icon should start Web with the row's address in the "url" extra.
        icon.performClick();
        Intent web = shadowOf(apps).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertEquals(urls[13], web.getStringExtra("url"));

        // A recycled row opens the address of the position it is bound to now.
        list.getAdapter().getView(2, row, list).findViewById(R.id.btn_download).performClick();
        // Row 13 was passed as convertView for position 2, so a click handler still holding index
        // 13 would send urls[13] here instead of urls[2].
        assertEquals(urls[2], shadowOf(apps).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void homeAndBackReturnToTheHomeScreen() {
        OurApps apps = Robolectric.buildActivity(OurApps.class).setup().get();
        apps.findViewById(R.id.back_home).performClick();
        Intent home = shadowOf(apps).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(apps.isFinishing());

        OurApps again = Robolectric.buildActivity(OurApps.class).setup().get();
        // Back is pressed on a fresh screen so that the first screen's finishing state cannot
        // affect this check.
        again.onBackPressed();
        Intent back = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertTrue(again.isFinishing());
    }
}
