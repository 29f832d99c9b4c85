/*
 * Opens the home screen under Robolectric and checks that it lists nine stories. It also checks
 * that a row shows its story's picture and that a tap sends that row's position to Katha_playing.
 * Finally, it checks that the two buttons open OurApps and Web1.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheStoriesAndOpensEachScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.findViewById(R.id.katha_list);
        assertEquals(9, list.getAdapter().getCount());
        // Each row of this adapter is itself an ImageView, so it can be cast directly; index 4
        // should show story_fileimage5.
        ImageView row = (ImageView) list.getAdapter().getView(4, null, list);
        assertEquals(R.mipmap.story_fileimage5, shadowOf(row.getDrawable()).getCreatedFromResId());

        // Position and id are both 4; the "id" extra sent must equal the position.
        list.performItemClick(row, 4, 4);
        Intent story = shadowOf(home).getNextStartedActivity();
        assertEquals(Katha_playing.class.getName(), story.getComponent().getClassName());
        assertEquals(4, story.getExtras().getInt("id"));

        home.findViewById(R.id.our_apps_button).performClick();
        assertEquals(OurApps.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.rate_button).performClick();
        assertEquals(Web1.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
