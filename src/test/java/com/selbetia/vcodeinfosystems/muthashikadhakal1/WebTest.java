/*
 * Checks the two web screens under Robolectric. Web must load the address from its "url" extra
 * with JavaScript on. Web1 must start a store ACTION_VIEW intent at once, keep its WebView history
 * when recreated, and finish if no app can handle that intent.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void webLoadsTheGivenAddressWithJavaScript() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Web.class).putExtra("url", "https://example.com/apps/hindi");
        Web web = Robolectric.buildActivity(Web.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webView1);
        // getLastLoadedUrl reports what loadUrl received; the shadow does no real network fetch.
        assertEquals("https://example.com/apps/hindi", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void rateOpensTheStoreListingAndKeepsItsState() {
        ActivityController<Web1> controller = Robolectric.buildActivity(Web1.class).setup();
        // The store intent is started during setup, with no user action.
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.selbetia.vcodeinfosystems.muthashikkadhakal&hl=en", store.getDataString());

        // An entry is pushed into the shadow history, and then the activity is destroyed and
        // rebuilt. The new webView1 must still show that entry, so the state must be saved and
        // restored across recreation.
        shadowOf(controller.get().webView1).pushEntryToHistory("https://example.com/page");
        controller.recreate();
        assertEquals("https://example.com/page", controller.get().webView1.copyBackForwardList().getCurrentItem().getUrl());

        // With no store app on the device, the screen closes instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(Robolectric.buildActivity(Web1.class).setup().get().isFinishing());
    }
}
