/*
 * Checks the story player screen under Robolectric, with time driven by idling the main looper.
 * Before each test, every story's audio gets a known length, since the shadow player has no real
 * audio to measure. Each test opens the screen with an "id" extra and then covers one area: what
 * it shows, the previous and next buttons, the automatic move to the next story, or leaving the
 * screen. A pending advance must neither skip a story that was chosen by hand nor fire after the
 * user has left.
 */
package com.selbetia.vcodeinfosystems.muthashikadhakal1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rentelin.vcodeinfosystems.muthashikadhakal1.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class KathaPlayingTest {
    /**
     * Length in milliseconds given to every story's audio; the seek bar's maximum is expected to
     * equal it.
     */
    private static final int DURATION = 3000;
    /**
     * AUDIO[i] is the raw resource expected for story i, so it must keep the same order as
     * Katha_playing.listContent.
     */
    private static final int[] AUDIO = {R.raw.story_mp3_25, R.raw.story2, R.raw.story3, R.raw.story4, R.raw.story5, R.raw.story6, R.raw.story7, R.raw.story8, R.raw.story9};

    /** Robolectric decodes no audio: it plays a source once it knows its length. */
    @Before
    public void describeTheAudio() {
        // The resource URI is built from the package name and numeric id; MediaInfo's second
        // argument is a preparation delay of 0, so preparing finishes at once.
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        for (int id : AUDIO) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + packageName + "/" + id), new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        }
    }

    /**
     * setup() runs the activity through create, start and resume, so the story is already playing
     * when this returns.
     */
    private Katha_playing open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Katha_playing.class).putExtra("id", id);
        return Robolectric.buildActivity(Katha_playing.class, intent).setup().get();
    }

    /**
     * Compares drawables by the resource id they were created from, not by their pixels.
     */
    private static int resourceOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * The looper is idled before the pager is read, so work posted to the main thread has run
     * before child 0 is looked up.
     */
    private static void assertShowsStory(Katha_playing player, int story, int firstPicture) {
        assertEquals(Katha_playing.listContent[story], ((TextView) player.findViewById(R.id.Katha_title)).getText().toString());
        assertEquals(AUDIO[story], shadowOf(player.mediaPlayer).getSourceResId());
        assertTrue(player.mediaPlayer.isPlaying());
        shadowOf(getMainLooper()).idle();
        assertEquals(firstPicture, resourceOf((ImageView) player.viewPager.getChildAt(0).findViewById(R.id.flag)));
    }

    @Test
    public void playsAStoryWithItsPicturesAndControls() {
        Katha_playing player = open(2);
        // Story index 2 is the third row, so its pictures are numbered from story_fileimage3_1,
        // and it has three pages.
        assertShowsStory(player, 2, R.mipmap.story_fileimage3_1);
        assertEquals(3, player.viewPager.getAdapter().getCount());
        assertEquals(DURATION, ((SeekBar) player.findViewById(R.id.SeekBar01)).getMax());

        LinearLayout dots = player.findViewById(R.id.viewPagerCountDots);
        assertEquals(3, dots.getChildCount());
        assertEquals(R.drawable.selecteditem_dot, resourceOf((ImageView) dots.getChildAt(0)));
        // Jumps to the last page without smooth scrolling; the selected dot must move from the
        // first child to the third.
        player.viewPager.setCurrentItem(2, false);
        assertEquals(R.drawable.nonselecteditem_dot, resourceOf((ImageView) dots.getChildAt(0)));
        assertEquals(R.drawable.selecteditem_dot, resourceOf((ImageView) dots.getChildAt(2)));

        // The button's background shows what the next click will do: play_btn while stopped,
        // pause_btn while playing.
        View playStop = player.findViewById(R.id.ButtonPlayStop);
        playStop.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.play_btn, shadowOf(playStop.getBackground()).getCreatedFromResId());
        playStop.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.pause_btn, shadowOf(playStop.getBackground()).getCreatedFromResId());
    }

    @Test
    public void movesOneStoryAtATimeAndAdvancesWhenAStoryEnds() {
        Katha_playing player = open(7);
        // The audio ends at 3000 ms, and 9000 ms later the screen is still on story 7.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION + 9000));
        assertEquals(7, player.position);
        // One more second moves it to story 8, so the wait after a story ends is more than 9 s and
        // at most 10 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertShowsStory(player, 8, R.mipmap.story_fileimage9_1);

        // Nothing follows the last story, by the clock or by Next.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION + 10000));
        // On the last story, Next does not move the position past 8.
        player.findViewById(R.id.katha_next).performClick();
        assertEquals(8, player.position);
        player.findViewById(R.id.katha_previous).performClick();
        assertShowsStory(player, 7, R.mipmap.story_fileimage8_1);

        // A separate screen starting at story 1; the second Previous click must stop at 0 rather
        // than go below it.
        Katha_playing first = open(1);
        first.findViewById(R.id.katha_previous).performClick();
        first.findViewById(R.id.katha_previous).performClick();
        assertShowsStory(first, 0, R.mipmap.story_fileimage1_1);
        first.findViewById(R.id.katha_next).performClick();
        assertShowsStory(first, 1, R.mipmap.story_fileimage2_1);
    }

    @Test
    public void homeAndBackStopTheAudioAndNothingFollows() {
        Katha_playing player = open(3);
        player.findViewById(R.id.back_home).performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        Intent home = shadowOf(player).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Comparing with assertEquals means FLAG_ACTIVITY_CLEAR_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(player.isFinishing());

        // The story ends, and the user leaves while the next one waits to start.
        Katha_playing waiting = open(3);
        // At 8000 ms the audio ended 5 s ago, so the advance to the next story is still pending
        // when back is pressed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION + 5000));
        waiting.onBackPressed();
        Intent back = shadowOf(waiting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        // This passes the time when the advance would have fired; position 3 and a stopped player
        // show that it was cancelled.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(3, waiting.position);
        assertFalse(waiting.mediaPlayer.isPlaying());

        // The screen is destroyed while the next story waits: its player is let go and nothing follows.
        ActivityController<Katha_playing> destroyed = Robolectric.buildActivity(Katha_playing.class, new Intent(RuntimeEnvironment.getApplication(), Katha_playing.class).putExtra("id", 3)).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION + 5000));
        destroyed.destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(3, destroyed.get().position);
        // The END state means release() was called on the player when the screen was destroyed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(destroyed.get().mediaPlayer).getState());
    }

    @Test
    public void aStoryChosenDuringTheWaitIsNotSkipped() {
        Katha_playing player = open(3);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION + 5000));
        // Next is pressed during story 3's wait; after the wait has passed, the position must
        // still be 4, not 5.
        player.findViewById(R.id.katha_next).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(4, player.position);

        // Story 4 has ended and waits too; playing it again keeps it.
        player.findViewById(R.id.ButtonPlayStop).performClick();
        // Story 4 ended about 7 s before the replay click, so its old advance fell due within
        // these 4 s; position 4 shows the replay cancelled it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION + 1000));
        assertEquals(4, player.position);
    }
}
