/*
 * Shows a layout holding a WebView, then at once asks the system to open a market: store details
 * link, and closes the activity when no installed app can handle it. The WebView's state is
 * written into the saved-instance bundle and read back when the activity is recreated. A nested
 * WebViewClient dismisses a progress dialog when a page finishes loading.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

public class Web1 extends AppCompatActivity {
    WebView webView1;
    ProgressDialog mProgress;
    private myWebViewClient mWebViewClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);
        webView1 = findViewById(R.id.webView1);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selbetia.vcodeinfosystems.muthashikkadhakal&hl=en"));
        try {
            // After a store app opens, this activity stays in the back stack beneath it.
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // No store app handles market: here, so there is nothing to show.
            finish();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's history in the bundle so that the restore step below can rebuild
        // it.
        webView1.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView1.restoreState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Keeps the default decision, so the WebView itself chooses how each link loads.
            return super.shouldOverrideUrlLoading(view, url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Dismisses only a dialog that is still showing.
            if (mProgress.isShowing()) {
                mProgress.dismiss();
            }
        }
    }
}
