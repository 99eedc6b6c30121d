/*
 * Runs Jobs 2, 3, 4 and 6 once for the Classic Dark kit and once for the Heavy Metal kit. Each pad
 * must play its sample and animate at its design-canvas point, and flipping must move the hi-hats
 * and floor and be stored. Recording must save a row and PostSound.txt, naming a take must write a
 * .drum file, back must release the tracks, and the backing-track menu must start and stop
 * players. Private views and players are read by reflection through field.
 */
package br.com.evvonex.rockdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.evvonex.model.ListSound;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

/** Jobs 2, 3, 4 and 6 on the two kits with code of their own. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h420dp-land-mdpi")
public class KitTest extends AppTestSupport {

    /** The pads in playSound's order: view, a point of it on the design canvas, v_sm sound, pad. */
    private static final Object[][] PADS = {
            {"rideView", 770, 65, 11, 1}, {"splashView", 240, 20, 9, 2}, {"crash1View", 95, 60, 8, 3},
            {"crash3View", 550, 30, 10, 4}, {"snareView", 415, 195, 3, 5}, {"tom1View", 250, 155, 5, 6},
            {"tom2View", 408, 50, 6, 7}, {"tom3View", 558, 155, 7, 8}, {"floor_View", 755, 285, 13, 15},
            {"bass_rightView", 510, 295, 0, 9}, {"hihat_closeView", 65, 165, 2, 10},
            {"hihat_openView", 45, 265, 1, 11}, {"bass_leftView", 265, 295, 0, 13}};

    /**
     * The run is named by its tag. samples[i] is the resource pad PADS[i] must play, so both bass
     * pads share one sample, and Heavy Metal swaps only some of Classic Dark's sounds.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> kits() {
        return Arrays.asList(new Object[][] {
                {"CLASSIC DARK", "Classic Dark", MainActivity_RockClassicoAzul.class, new int[] {R.raw.ride,
                        R.raw.splash, R.raw.crash1, R.raw.crash3, R.raw.snare, R.raw.tom1, R.raw.tom2, R.raw.tom3,
                        R.raw.floor, R.raw.bass, R.raw.hihat_close, R.raw.hihat_open, R.raw.bass}},
                {"HEAVY METAL", "Heavy Metal", MainActivity_RockMetal.class, new int[] {R.raw.ride_metal,
                        R.raw.splash_metal, R.raw.crash1_metal, R.raw.crash3, R.raw.metal_snare, R.raw.tom1,
                        R.raw.tom2, R.raw.tom3, R.raw.floor, R.raw.metal_kick, R.raw.hihat_close,
                        R.raw.hihat_open, R.raw.metal_kick}}});
    }

    private final String tag;
    private final String title;
    private final Class<? extends Activity> screen;
    private final int[] samples;

    public KitTest(String tag, String title, Class<? extends Activity> screen, int[] samples) {
        this.tag = tag;
        this.title = title;
        this.screen = screen;
        this.samples = samples;
    }

    /**
     * Converts pad i's design-canvas point to window pixels through at.
     */
    private float[] pad(Activity kit, int i) {
        return at(kit, (Integer) PADS[i][1], (Integer) PADS[i][2]);
    }

    /**
     * The left margin is what the flip changes for the hi-hat and floor views.
     */
    private static int left(Activity kit, String view) {
        ImageView pad = field(kit, view);
        return ((RelativeLayout.LayoutParams) pad.getLayoutParams()).leftMargin;
    }

    @Test
    public void eachPadShowsAndPlaysItsSample() {
        // Config holds CLASSIC before the start, yet the active tag must equal this kit's tag
        // afterwards, so starting the kit stores its own tag.
        afterFirstStart();
        Activity kit = start(screen);
        assertEquals(title + " Drums", ((TextView) kit.findViewById(R.id.textView)).getText().toString());
        assertEquals(tag, database().getActivityAtiva());
        SoundPool pool = field(kit, "soundPool");
        for (int i = 0; i < PADS.length; i++) {
            ImageView view = field(kit, (String) PADS[i][0]);
            RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) view.getLayoutParams();
            float[] xy = pad(kit, i);
            assertNotNull(view.getDrawable());
            // The point must fall inside the view's horizontal span, so each PADS entry hits the
            // pad that is drawn there.
            assertTrue(PADS[i][0] + " at its place", xy[0] >= place.leftMargin && xy[0] < place.leftMargin + place.width);
            // The pad has no animation before its touch and must have one afterwards.
            assertNull(view.getAnimation());
            shadowOf(pool).clearPlayed();
            touch(kit, xy);
            assertTrue((String) PADS[i][0], shadowOf(pool).wasResourcePlayed(samples[i]));
            assertNotNull(view.getAnimation());
        }

        shadowOf(pool).clearPlayed();
        float[] snare = pad(kit, 4);
        float[] ride = pad(kit, 0);
        // Snare is finger 0 and ride is finger 1, so the event is a pointer-down for index 1; only
        // the ride may sound.
        touch(kit, snare[0], snare[1], ride[0], ride[1]);
        assertTrue(shadowOf(pool).wasResourcePlayed(samples[0]));
        assertFalse(shadowOf(pool).wasResourcePlayed(samples[4]));

        shadowOf(pool).clearPlayed();
        // Design point (132, 300) lies on no pad, so no sample of the kit may play.
        touch(kit, at(kit, 132, 300));
        for (int sample : samples) {
            assertTrue(shadowOf(pool).getResourcePlaybacks(sample).isEmpty());
        }
    }

    @Test
    public void flipMovesHiHatsAndFloorAndIsReadBack() throws Exception {
        Activity kit = start(screen);
        // Unflipped, hihat_close sits at -15; after btn_rotate it must be at 630, with hihat_open
        // at 650, floor at -45 and direitaEsquerda 1. The await is there because the move is not
        // finished when the click returns.
        assertEquals(-15, left(kit, "hihat_closeView"));
        click(kit.findViewById(R.id.btn_rotate));
        await(() -> left(kit, "hihat_closeView") == 630);
        assertEquals(650, left(kit, "hihat_openView"));
        assertEquals(-45, left(kit, "floor_View"));
        assertEquals(1, database().getConfig().getDireitaEsquerda());

        // A new screen must read the stored flip and start at 630; rotating back returns -15,
        // floor 630 and direitaEsquerda 0.
        Activity again = start(screen);
        assertEquals(630, left(again, "hihat_closeView"));
        click(again.findViewById(R.id.btn_rotate));
        await(() -> left(again, "hihat_closeView") == -15);
        assertEquals(630, left(again, "floor_View"));
        assertEquals(0, database().getConfig().getDireitaEsquerda());
    }

    @Test
    public void recordSavesTheGrooveAndTurnsTheListOn() throws Exception {
        Activity kit = start(screen);
        View list = kit.findViewById(R.id.btn_play);
        // The list button stays off until a recording exists.
        assertFalse(list.isEnabled());
        click(kit.findViewById(R.id.btn_record));
        await(() -> kit.findViewById(R.id.btn_stop).isEnabled());
        assertEquals(View.GONE, kit.findViewById(R.id.btn_record).getVisibility());
        for (int id : new int[] {R.id.btn_play, R.id.btn_select, R.id.btn_rotate, R.id.btn_music_play}) {
            assertEquals(View.INVISIBLE, kit.findViewById(id).getVisibility());
        }
        // Hits count only once RecordSound.listaTempo has been reset to the empty string.
        await(() -> "".equals(RecordSound.listaTempo));
        touch(kit, pad(kit, 4));
        touch(kit, pad(kit, 0));
        click(kit.findViewById(R.id.btn_stop));
        await(list::isEnabled);
        assertEquals(View.VISIBLE, kit.findViewById(R.id.btn_record).getVisibility());
        assertFalse(kit.findViewById(R.id.btn_stop).isEnabled());

        List<ListSound> saved = database().buscarDadosListSound(tag);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getList(), saved.get(0).getList().matches(title + "\\d{14}"));
        String melody = saved.get(0).getMelody();
        // Snare then ride gives "t-3;5,t-11;1,": v_sm sound 3 on pad 5, then sound 11 on pad 1,
        // each after a number. Both kits write to the ClassicDrums folder.
        assertTrue(melody, melody.matches("\\d+-3;5,\\d+-11;1,"));
        File file = new File(Environment.getExternalStorageDirectory(), "EvvoNex/ClassicDrums/PostSound.txt");
        await(file::exists);
        assertEquals(melody, new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void aTakeSavedUnderANameKeepsItsHitsAndGaps() throws Exception {
        Activity kit = start(screen);
        recordGroove(kit, pad(kit, 4), pad(kit, 0));
        ((AnyDialogListener2) kit).onSaveFileName(title);
        File file = new File((File) field(kit, "file"), title + ".drum");
        await(() -> file.length() > 0);
        String saved = new String(Files.readAllBytes(file.toPath()));
        assertTrue(saved, saved.matches("0;5\\n\\d+;1\\n"));
    }

    @Test
    public void backReleasesTheTracksAndCloses() {
        // A controller lets the test run pause, stop and destroy after back; the track must reach
        // END, the state a released MediaPlayer is in.
        ActivityController<? extends Activity> kit = Robolectric.buildActivity(screen).setup();
        MediaPlayer track = field(kit.get(), "iSomExemplo1");
        kit.get().onBackPressed();
        assertTrue(kit.get().isFinishing());
        kit.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(track).getState());
    }

    @Test
    public void backingTracksPlayAndStop() {
        Activity kit = start(screen);
        View music = kit.findViewById(R.id.btn_music_play);
        // btn_music_play opens the popup. Choosing the same item twice stops its track, and the
        // button shows music_play_stop while a track plays.
        click(music);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MediaPlayer track = choose(kit, popup, R.id.m_rock03, "iSomExemplo3");
        assertTrue(track.isPlaying());
        assertEquals(R.drawable.music_play_stop, shadowOf(music.getBackground()).getCreatedFromResId());
        choose(kit, popup, R.id.m_rock03, "iSomExemplo3");
        assertFalse(track.isPlaying());

        // m_rock16 drives the player in iSomExemplo13; exitsom stops it and restores the
        // music_play background.
        track = choose(kit, popup, R.id.m_rock16, "iSomExemplo13");
        assertTrue(track.isPlaying());
        choose(kit, popup, R.id.exitsom, "iSomExemplo13");
        assertFalse(track.isPlaying());
        assertEquals(R.drawable.music_play, shadowOf(music.getBackground()).getCreatedFromResId());
    }

    /**
     * Calls the popup's listener directly instead of tapping the menu, then reads the named player
     * field.
     */
    private static MediaPlayer choose(Activity kit, PopupMenu popup, int item, String player) {
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return field(kit, player);
    }
}
