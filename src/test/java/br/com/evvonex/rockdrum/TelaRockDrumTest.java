/*
 * Tests the older kit screen, TelaRockDrumActivity. Pads are hit with raw touch-downs and checked
 * against its own SoundPool. The tests cover the vibrate toggle, ad sizing and reload, exit and
 * back, the toolbar songs and how their players are released, and the rate prompt driven by the
 * rate_app preferences. State is read through private fields by name, so renaming sp, interstitial
 * or the iSomExemplo fields breaks these tests.
 */
package br.com.evvonex.rockdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 9: the older kit screen, started by explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class TelaRockDrumTest extends AppTestSupport {

    /**
     * Each pair is a pad view id and the raw sample that a touch on it must play.
     */
    private static final int[][] PADS = {{R.id.prato_hihatopen, R.raw.prato_hihatopen},
            {R.id.prato_hihatclose, R.raw.prato_hihatclose}, {R.id.prato_atccrash16, R.raw.prato_atccrash16},
            {R.id.prato_tremecrash18, R.raw.prato_tremecrash18}, {R.id.prato_splash10, R.raw.prato_splash10},
            {R.id.prato_splash08, R.raw.prato_splash08}, {R.id.prato_crash16, R.raw.prato_crash16},
            {R.id.prato_crash18, R.raw.prato_crash18}, {R.id.prato_china, R.raw.prato_china},
            {R.id.prato_ride22, R.raw.prato_ride22}, {R.id.prato_cxcrash14, R.raw.prato_crashcx14},
            {R.id.bass_htom, R.raw.bass_htom}, {R.id.bass_ltom, R.raw.bass_ltom}, {R.id.bass_mtom, R.raw.bass_mtom},
            {R.id.bass_ftom, R.raw.bass_floortom}, {R.id.bass_kick, R.raw.bass_kick},
            {R.id.bass_kick2, R.raw.bass_kick2}, {R.id.bass_snare, R.raw.bass_snare},
            {R.id.prato_atccrash20, R.raw.prato_atccrash20}};

    /**
     * Pads react to a touch-down rather than a click, so a single ACTION_DOWN at (5, 5) is enough.
     */
    private static void hit(View pad) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    public void padsPlayVibrateTogglesAndTheAdsRun() throws Exception {
        TelaRockDrumActivity screen = start(TelaRockDrumActivity.class);
        SoundPool pool = field(screen, "sp");
        for (int[] pad : PADS) {
            shadowOf(pool).clearPlayed();
            hit(screen.findViewById(pad[0]));
            // The pad's resource name is the failure message, so a broken pad is named in the
            // failure.
            assertTrue(screen.getResources().getResourceEntryName(pad[0]), shadowOf(pool).wasResourcePlayed(pad[1]));
        }

        Vibrator vibrator = screen.getSystemService(Vibrator.class);
        View vibrate = screen.findViewById(R.id.botaovibrar);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        // The first click switches the icon to the not-vibrate drawable, and a kick then vibrates
        // for 100 ms; the second click restores the icon.
        click(vibrate);
        assertEquals(R.drawable.notbtnphonevibrate, shadowOf(vibrate.getBackground()).getCreatedFromResId());
        hit(screen.findViewById(R.id.bass_kick));
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        click(vibrate);
        assertEquals(R.drawable.btnphonevibrate, shadowOf(vibrate.getBackground()).getCreatedFromResId());

        // A 1280 x 800 dp screen is 9.4 inches across: the leaderboard banner, 728 dp wide.
        AdView banner = (AdView) ((LinearLayout) screen.findViewById(R.id.layoutAnuncio)).getChildAt(0);
        assertEquals(728, banner.getMeasuredWidth());
        InterstitialAd interstitial = field(screen, "interstitial");
        assertTrue(interstitial.isLoaded());
        interstitial.show();
        // show() leaves the ad unloaded and calls onAdClosed, so loaded being true again means the
        // screen's listener reloads the ad.
        assertTrue(interstitial.isLoaded());

        click(screen.findViewById(R.id.botaosair));
        // Exit finishes the screen only after the click is handled, hence the wait.
        await(screen::isFinishing);
        TelaRockDrumActivity again = start(TelaRockDrumActivity.class);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void songsMenuPlaysAndStops() {
        TelaRockDrumActivity screen = start(TelaRockDrumActivity.class);
        Toolbar toolbar = screen.findViewById(R.id.toobar);
        // Menu items are fed straight to onOptionsItemSelected, with no toolbar click.
        screen.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.m_rock03));
        MediaPlayer song = field(screen, "iSomExemplo3");
        assertTrue(song.isPlaying());
        // Choosing another song stops the one that is playing before the new one starts.
        screen.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.m_rock14));
        assertFalse(song.isPlaying());
        song = field(screen, "iSomExemplo11");
        assertTrue(song.isPlaying());
        screen.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.exitsom));
        assertFalse(song.isPlaying());
    }

    @Test
    public void songPlayersAreReleasedWhenReplacedAndWhenTheScreenCloses() {
        ActivityController<TelaRockDrumActivity> controller = Robolectric.buildActivity(TelaRockDrumActivity.class).setup();
        TelaRockDrumActivity screen = controller.get();
        Toolbar toolbar = screen.findViewById(R.id.toobar);
        // The player captured before selecting must reach END, showing that selection releases it
        // and creates a new player.
        MediaPlayer first = field(screen, "iSomExemplo3");
        screen.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.m_rock03));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer playing = field(screen, "iSomExemplo3");
        MediaPlayer idle = field(screen, "iSomExemplo11");
        // Destroy must release both the playing and the never-started player.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(idle).getState());
    }

    @Test
    public void ratePromptOnTheEighthLaunchAfterTwoDays() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rate_app", 0);
        // A count of 7 and a first launch three days back means this start makes the eighth launch
        // past the two-day mark, so the prompt shows.
        prefs.edit().putLong("launch_count", 7)
                .putLong("date_first_launch", System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000).commit();
        start(TelaRockDrumActivity.class);
        assertEquals("Rate Rock Drum Kit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The neutral button postpones the prompt and leaves dontshowagain unset.
        answer(dialog("please take a moment to rate the app"), android.R.id.button3);
        assertFalse(prefs.getBoolean("dontshowagain", false));

        start(TelaRockDrumActivity.class);
        answer(dialog("rate the app"), android.R.id.button2);
        assertTrue(prefs.getBoolean("dontshowagain", false));
        ShadowDialog.reset();
        start(TelaRockDrumActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // Two starts take the count from 7 to 9; the third, with dontshowagain set, shows no
        // dialog and leaves the count at 9.
        assertEquals(9, prefs.getLong("launch_count", 0));

        // Clearing the flag brings the prompt back; the positive button sets the flag and starts
        // the store intent for this package.
        prefs.edit().putBoolean("dontshowagain", false).commit();
        TelaRockDrumActivity screen = start(TelaRockDrumActivity.class);
        answer(dialog("rate the app"), android.R.id.button1);
        assertTrue(prefs.getBoolean("dontshowagain", false));
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=br.com.evvonex.rockdrum", market.getDataString());
    }
}
