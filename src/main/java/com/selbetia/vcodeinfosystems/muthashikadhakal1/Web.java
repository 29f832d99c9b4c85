/*
 * Opens the address from the "url" extra in a WebView with JavaScript enabled.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

public class Web extends AppCompatActivity {

    WebView webView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);

        Intent intent = getIntent();

        webView1 = findViewById(R.id.webView1);
        webView1.getSettings().setJavaScriptEnabled(true);
        // MyAdapters puts this extra from the tapped row's entry in its URL array.
        webView1.loadUrl(intent.getStringExtra("url"));
    }
}
