/*
 * Builds the home screen's story list and sends each tap to another screen. Row i gets its title
 * from Katha_playing.listContent[i] and its picture from imageId[i]. A row tap passes its position
 * to Katha_playing as the "id" extra. The two buttons start OurApps and Web1.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

/**
 * The home screen: one row per story, in the order of Katha_playing.listContent, and the buttons
 * that open OurApps and Web1.
 */
public class MainActivity extends AppCompatActivity {

    ListView list;
    /**
     * One picture per story, in the same order as Katha_playing.listContent, so index i of both
     * arrays describes the same row; MainActivityTest expects nine rows.
     */
    final Integer[] imageId = {R.mipmap.story_fileimage1, R.mipmap.story_fileimage2, R.mipmap.story_fileimage3, R.mipmap.story_fileimage4, R.mipmap.story_fileimage5,
            R.mipmap.story_fileimage6, R.mipmap.story_fileimage7, R.mipmap.story_fileimage8, R.mipmap.story_fileimage9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        list = findViewById(R.id.katha_list);
        list.setAdapter(new SongList(MainActivity.this, Katha_playing.listContent, imageId));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Katha_playing picks the story by the "id" extra.
                Intent intent = new Intent(getApplicationContext(), Katha_playing.class);
                // position is the zero-based row index, so tapping the fifth row sends id 4, which
                // Katha_playing reads as the story to play.
                intent.putExtra("id", position);
                startActivity(intent);
            }
        });

        Button ourApps = findViewById(R.id.our_apps_button);
        ourApps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Started without extras or flags, and this activity is not finished, so it stays
                // below the new screen.
                startActivity(new Intent(getApplicationContext(), OurApps.class));
            }
        });
        Button rate = findViewById(R.id.rate_button);
        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                startActivity(new Intent(getApplicationContext(), Web1.class));
            }
        });
    }
}
