/*
 * Lists apps read from three string-array resources through MyAdapters and sends the user back to
 * MainActivity on close or back.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

public class OurApps extends AppCompatActivity {

    ListView listView1;
    String[] names,web_url_android,details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.our_apps);

        // MyAdapters reads the three arrays by the same index, and the app_urls array alone sets
        // the number of rows.
        names = getResources().getStringArray(R.array.app_names);
        web_url_android = getResources().getStringArray(R.array.app_urls);
        details=getResources().getStringArray(R.array.app_array);

        listView1 = findViewById(R.id.listView1);
        // An application context is passed here, which is why the adapter adds
        // FLAG_ACTIVITY_NEW_TASK when it opens the Web screen.
        listView1.setAdapter(new MyAdapters(getApplicationContext(), names, web_url_android,details));

        // The close button in the layout has the same effect as the back key below.
        Button close = findViewById(R.id.back_home);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

        //pressed back button; CLEAR_TOP returns to the existing home screen, as close does
        startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        super.onBackPressed();
    }
}
