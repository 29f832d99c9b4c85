/*
 * Plays a story's audio while a three-page picture pager, a seek bar and a play/pause button
 * follow it, with next and previous buttons and an automatic move to the following story ten
 * seconds after one ends. onCreate reads the starting index from the "id" extra. Every story
 * change then runs the same steps: initViews swaps in a new MediaPlayer and rebinds the controls,
 * startPlayProgressUpdater polls the player once a second through handler, and the title and pager
 * adapter are replaced. The progress loop and the delayed auto-advance share one Handler queue, so
 * clearing it stops both. The backpress flag, once set on leaving, blocks any auto-advance still
 * to come.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

/**
 * Plays one story at a time: audio from resID, three pictures from storyPictures and the title from
 * listContent, all picked by the same index, position (0–8).
 */
public class Katha_playing extends AppCompatActivity implements MediaPlayer.OnCompletionListener,  ViewPager.OnPageChangeListener {
    /**
     * Replaced by initViews at each story change, so it refers to the player of the story now
     * shown.
     */
    public MediaPlayer mediaPlayer;
    public Button buttonPlayStop, close, nxt, pvs;
    ViewPager viewPager;
    PagerAdapter adapter;
    private SeekBar seekBar;
    public int position;
    /**
     * 0 while the screen is in use; set to 1 by the close button and by back press and never
     * reset, so any later or waiting auto-advance is skipped.
     */
    int backpress = 0;
    int nextpress = 0;
    ImageView Katha_img, download_kerala, download_muthashikatha;
    TextView katha_name;

    private LinearLayout pager_indicator;
    private int dotsCount;
    private ImageView[] dots;

    /**
     * Carries both the one-second progress polls and the ten-second auto-advance;
     * removeCallbacksAndMessages(null) drops all of them at once.
     */
    private final Handler handler = new Handler();
    /**
     * resID, listContent and storyPictures are parallel and must keep the same length and order.
     * Next, previous and auto-advance all bound position by listContent.length.
     */
    final int[] resID = {R.raw.story_mp3_25, R.raw.story2, R.raw.story3, R.raw.story4, R.raw.story5, R.raw.story6, R.raw.story7, R.raw.story8, R.raw.story9};

    /**
     * Static, so every instance of this screen shares the same titles.
     */
    static final String[] listContent = {"വിറകുവെട്ടുകാരനും ദേവതയും", "കുരങ്ങന്റെ വാൽ", "വാശി  മൂത്താൽ ", "നല്ലവനായ കീരി", "ആമയുടെ ആകാശയാത്ര", "കഴുതയുടെ സംഗീതം", "കിണറ്റിലെ സിംഹം","സിംഹരാജാവും കുഞ്ഞനെലിയും", "പുലി വരുന്നേ പുലി"};
    int x = 1;
    int y = 3;
    String txt = "image";
    /**
     * Each row is handed whole to a ViewPagerAdapter, so its length sets the page count; every row
     * has three entries, matching the three dots built in setUiPageViewController.
     */
    final Integer[][] storyPictures = {

            {R.mipmap.story_fileimage1_1, R.mipmap.story_fileimage1_2, R.mipmap.story_fileimage1_3},
            {R.mipmap.story_fileimage2_1, R.mipmap.story_fileimage2_2, R.mipmap.story_fileimage2_3},
            {R.mipmap.story_fileimage3_1, R.mipmap.story_fileimage3_2, R.mipmap.story_fileimage3_3},
            {R.mipmap.story_fileimage4_1, R.mipmap.story_fileimage4_3, R.mipmap.story_fileimage4_2},
            {R.mipmap.story_fileimage5_1, R.mipmap.story_fileimage5_2, R.mipmap.story_fileimage5_3},
            {R.mipmap.story_fileimage6_1, R.mipmap.story_fileimage6_2, R.mipmap.story_fileimage6_3},
            {R.mipmap.story_fileimage7_1, R.mipmap.story_fileimage7_2, R.mipmap.story_fileimage7_3},
            {R.mipmap.story_fileimage8_1, R.mipmap.story_fileimage8_2, R.mipmap.story_fileimage8_3},
            {R.mipmap.story_fileimage9_1, R.mipmap.story_fileimage9_2, R.mipmap.story_fileimage9_3}

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.katha_playing);
        // Created empty only so that the first initViews call has a player to release before it
        // assigns the one built for the story.
        mediaPlayer = new MediaPlayer();
        nxt = findViewById(R.id.katha_next);
        pvs = findViewById(R.id.katha_previous);

        Button close = findViewById(R.id.back_home);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Set so that an auto-advance already waiting in handler finds it and does
                // nothing.
                backpress=1;
                mediaPlayer.stop();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP brings back an existing MainActivity and closes the screens above it,
                // instead of stacking a new home screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // This listener sits on the empty first player; each new player from initViews gets it
        // again in startPlayProgressUpdater.
        mediaPlayer.setOnCompletionListener(this);
        Katha_img = findViewById(R.id.Katha_image);
        katha_name = findViewById(R.id.Katha_title);
        Intent intent = getIntent();
        pager_indicator = findViewById(R.id.viewPagerCountDots);
        viewPager = findViewById(R.id.pager);
        // Expected to be 0–8, the shared index into resID, listContent and storyPictures.
        position = intent.getExtras().getInt("id");
        viewPager.setOnPageChangeListener(Katha_playing.this);
        // The dots are added before any adapter is set, so onPageScrolled finds them.
        setUiPageViewController();

        // Every case runs the same steps with its own index; a value outside 0–8 matches no case,
        // so no audio plays and no pictures show.
        switch (position) {
            case 0:
                adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[0]);
                viewPager.setAdapter(adapter);
                // Must run before startPlayProgressUpdater, which reads seekBar and
                // buttonPlayStop; both stay null until initViews finds them.
                initViews(position);
                startPlayProgressUpdater();
                katha_name.setText(listContent[0]);
                break;

            case 1:
                adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[1]);
                viewPager.setAdapter(adapter);
                initViews(position);
                startPlayProgressUpdater();
                katha_name.setText(listContent[1]);

                break;
            case 2:
                adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[2]);
                viewPager.setAdapter(adapter);
                initViews(position);
                startPlayProgressUpdater();
                katha_name.setText(listContent[2]);
                break;
            case 3:
                adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[3]);
                viewPager.setAdapter(adapter);
                initViews(position);
                startPlayProgressUpdater();
                katha_name.setText(listContent[3]);
                break;
            case 4:
                adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[4]);
                viewPager.setAdapter(adapter);
                initViews(position);
                startPlayProgressUpdater();
                katha_name.setText(listContent[4]);
                break;
            case 5:
                adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[5]);
                viewPager.setAdapter(adapter);
                initViews(position);
                startPlayProgressUpdater();
                katha_name.setText(listContent[5]);
                break;
            case 6:
                adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[6]);
                viewPager.setAdapter(adapter);
                initViews(position);
                startPlayProgressUpdater();
                katha_name.setText(listContent[6]);
                break;
            case 7:
                adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[7]);
                viewPager.setAdapter(adapter);
                initViews(position);
                startPlayProgressUpdater();
                katha_name.setText(listContent[7]);
                break;
            case 8:
                adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[8]);
                viewPager.setAdapter(adapter);
                initViews(position);
                startPlayProgressUpdater();
                katha_name.setText(listContent[8]);
                break;
        }

        nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: at position 8 the check is 8 < 9 - 1, which is false, so the button
                // does nothing on the last story.
                if (position < listContent.length - 1) {
                    // Drops a waiting auto-advance, so it can't skip the story chosen here.
                    handler.removeCallbacksAndMessages(null);
                    // initViews plays the index it is given, not the field, so position is raised
                    // only afterwards for the title and pictures.
                    initViews(position + 1);
                    position++;
                    startPlayProgressUpdater();
                    katha_name.setText(listContent[position]);
                    // A new adapter per story; setAdapter puts the pager back on the first picture
                    // of the new row.
                    adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[position]);
                    viewPager.setAdapter(adapter);
                }
            }
        });
        pvs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At position 0 the button does nothing, just as next does on the last story.
                if (position > 0) {
                    handler.removeCallbacksAndMessages(null);
                    initViews(position - 1);
                    position--;
                    startPlayProgressUpdater();
                    katha_name.setText(listContent[position]);
                    adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[position]);
                    viewPager.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so this plays resID[position] for the index passed in and
     * leaves the field unchanged; callers update it themselves. Each call also replaces the
     * play/pause and seek bar listeners, so only one of each is active.
     */
    public void initViews(final int position) {

        try {
            // Releases the outgoing player before the new instance replaces the reference.
            mediaPlayer.release();
            // MediaPlayer.create returns an already prepared player, so start can follow at once
            // and getDuration below is valid.
            mediaPlayer = MediaPlayer.create(this, resID[position]);
            mediaPlayer.start();

        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Button click listener
        buttonPlayStop = findViewById(R.id.ButtonPlayStop);
        buttonPlayStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick();
            }
        });
        // Playback has just started, so the button shows pause; buttonClick later reads this icon
        // to decide what a press does.
        buttonPlayStop.setBackgroundResource(R.mipmap.pause_btn);
        // Seek bar for progress
        seekBar = findViewById(R.id.SeekBar01);
        // Duration and current position are both in milliseconds: a 90-second story gives a max of
        // 90000, and the bar sits at 45000 halfway through.
        seekBar.setMax(mediaPlayer.getDuration());
        // Seek bar change listener
        seekBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                seekChange(v);
                // Returning false passes the touch on, so the SeekBar still moves its thumb.
                return false;
            }
        });
    }

    /**
     * Sets the seek bar from the player and, while it plays, posts itself again after 1000 ms, so
     * one call keeps a loop running until playback pauses or ends. When the player is not playing,
     * the loop stops, the player is paused and the button shows play, so one press resumes.
     */
    public void startPlayProgressUpdater() {
        // initViews replaced the player with one from MediaPlayer.create that has no completion
        // listener, so it is set again here.
        mediaPlayer.setOnCompletionListener(this);
        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        if (mediaPlayer.isPlaying()) {
            Runnable notification = new Runnable() {
                public void run() {
                    startPlayProgressUpdater();
                }
            };
            handler.postDelayed(notification, 1000);

        } else {
            mediaPlayer.pause();
            buttonPlayStop.setBackgroundResource(R.mipmap.play_btn);

        }

    }

    private void seekChange(View v) {

        // While paused, a touch moves only the thumb and the audio keeps its place; on the next
        // play the updater sets the thumb back to the audio's position.
        if (mediaPlayer.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            mediaPlayer.seekTo(sb.getProgress());
        }
    }

    /**
     * The button's icon is the only record of play state: a press while it shows play starts the
     * audio and the loop, and any other press pauses.
     */
    private void buttonClick() {
        //Set image based on media is playing or not playing
        Drawable.ConstantState drawableConstantState1 = buttonPlayStop.getBackground().getConstantState();
        // Drawables loaded from the same resource share one ConstantState, so equality here means
        // the button currently shows play_btn.
        Drawable.ConstantState drawableConstantState2 = getResources().getDrawable(R.mipmap.play_btn).getConstantState();

        if (drawableConstantState1 == drawableConstantState2) {
            buttonPlayStop.setBackgroundResource(R.mipmap.pause_btn);
            //play the media
            try {
                mediaPlayer.start();
                // Clears queued posts before restarting the progress loop so that only one loop
                // runs; this also drops a waiting auto-advance.
                handler.removeCallbacksAndMessages(null);
                startPlayProgressUpdater();
            } catch (IllegalStateException e) {
                // If start throws IllegalStateException, the player is paused instead; the icon
                // was already switched to pause above.
                mediaPlayer.pause();
            }
        } else {

            // Pausing ends the progress loop at its next tick, because isPlaying is then false.
            buttonPlayStop.setBackgroundResource(R.mipmap.play_btn);
            // pause the media
            mediaPlayer.pause();
        }
    }

    // On destroy call
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued posts are removed first, so neither the progress loop nor an auto-advance touches
        // the player after it is released.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    @Override
    public void onBackPressed() {
        // Blocks any auto-advance; super is not called, and the screen leaves through the same
        // CLEAR_TOP route as the close button.
        backpress = 1;
        //pressed back button
        mediaPlayer.stop();
        startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Runs many times during a swipe, so each call clears every dot before marking the current
        // one.
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }

        // position here is the page index (0–2), so every row of storyPictures needs at least three
        // pages.
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setUiPageViewController() {
        // Three dots, one per picture in a storyPictures row.
        dotsCount = 3;
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(getApplicationContext());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so the gap is 4 px on each side at any screen density.
            params.setMargins(4, 0, 4, 0);
            pager_indicator.addView(dots[i], params);
        }
        // The first page is marked before any scroll event arrives.
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }
    @Override
    public void onCompletion(MediaPlayer player) {
        // Once the user has left, completion schedules nothing.
        if (backpress==0) {
            // Waits 10000 ms, ten seconds, before moving on; next, previous, play and onDestroy
            // clear handler and so cancel this wait.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // next play code, unless the user left during the wait
                    if (backpress == 0 && position < listContent.length - 1) {
                        // Reached only below the last index: after story 8 ends, 8 < 8 is false
                        // and playback stops there.
                        initViews(position + 1);
                        position++;
                        startPlayProgressUpdater();
                        katha_name.setText(listContent[position]);
                        adapter = new ViewPagerAdapter(Katha_playing.this, storyPictures[position]);
                        viewPager.setAdapter(adapter);
                    }
                }
            }, 10000);
        }
    }
}
