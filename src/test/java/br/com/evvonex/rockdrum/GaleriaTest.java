/*
 * Robolectric tests for the theme gallery. They cover opening it from a kit's btn_select, the four
 * cells' names and pictures in English and Portuguese, and the unlock dialog whose positive answer
 * finishes the gallery and opens the tapped kit. They also cover what happens offline, how
 * ResizableImageView measures a zero-height picture, and the back and exit buttons. The helpers
 * build cells through the grid's own adapter and tap them with performItemClick, idling the main
 * looper so the resulting dialog, toast or started intent can be checked.
 */
package br.com.evvonex.rockdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the theme gallery, reached from a kit's btn_select. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h420dp-land-mdpi")
public class GaleriaTest extends AppTestSupport {

    /**
     * Both tables are indexed by grid position: cell i must show the string NAMES[i] and a
     * drawable made from PICTURES[i].
     */
    private static final int[] NAMES = {R.string.classic_theme, R.string.rock_theme, R.string.classic_dark_theme,
            R.string.heavy_metal_theme};
    private static final int[] PICTURES = {R.drawable.rock_classico, R.drawable.rock_pauleira, R.drawable.rock_dark,
            R.drawable.rock_metal};

    /**
     * follow fails unless the intent the kit started names MainActivityGaleria.
     */
    private static MainActivityGaleria openGallery(Activity kit) throws InterruptedException {
        click(kit.findViewById(R.id.btn_select));
        return follow(MainActivityGaleria.class);
    }

    /**
     * Asks the adapter for a cell with no convertView, so a new one is inflated; this does not
     * depend on the grid having laid out its children.
     */
    private static View cell(MainActivityGaleria gallery, int position) {
        GridView grid = gallery.findViewById(R.id.gridView);
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Position doubles as the item id, matching GridAdapterGaleria.getItemId, and the idle lets
     * the click's dialog or toast appear.
     */
    private static void tap(MainActivityGaleria gallery, int position) {
        GridView grid = gallery.findViewById(R.id.gridView);
        grid.performItemClick(cell(gallery, position), position, position);
        idle();
    }

    /**
     * Each name is checked against the literal and against the current locale's string, so a wrong
     * resource or a wrong order fails either way.
     */
    private static void checkGrid(MainActivityGaleria gallery, String... names) {
        assertEquals(4, ((GridView) gallery.findViewById(R.id.gridView)).getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View cell = cell(gallery, i);
            String name = ((TextView) cell.findViewById(R.id.item_name)).getText().toString();
            assertEquals(names[i], name);
            assertEquals(gallery.getString(NAMES[i]), name);
            ImageView picture = cell.findViewById(R.id.grid_image);
            assertTrue(picture instanceof ResizableImageView);
            assertEquals(PICTURES[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void gridShowsTheFourThemes() throws Exception {
        MainActivityGaleria gallery = openGallery(start(MainActivity_RockMetal.class));
        // Opening the gallery from the Metal kit leaves that kit's tag in the gallery's static
        // TAG.
        assertEquals("HEAVY METAL", MainActivityGaleria.TAG);
        checkGrid(gallery, "Classic Rock", "Thrash Metal", "Classic Dark", "Heavy Metal");
    }

    @Test
    @Config(qualifiers = "pt-w800dp-h420dp-land-mdpi")
    public void portugueseDevicesSeePortugueseNames() {
        // The "pt" qualifier switches the string resources; "Heavy Metal" is the same in both
        // languages.
        checkGrid(start(MainActivityGaleria.class), "Rock Clássico", "Rock Pauleira", "Clássico Escuro", "Heavy Metal");
    }

    @Test
    public void watchingTheAdOpensTheChosenKit() throws Exception {
        // freshProcess does not reset this static field, so each test that starts the gallery
        // directly sets it itself.
        MainActivityGaleria.TAG = "CLASSIC";
        MainActivityGaleria gallery = start(MainActivityGaleria.class);
        tap(gallery, 3);
        Dialog unlock = dialog("Watch this video to unlock the drums");
        TextView title = unlock.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Unlock Drums", title.getText().toString());
        // The negative answer leaves the gallery open and starts nothing.
        answer(unlock, android.R.id.button2);
        assertFalse(gallery.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Grid order: 0 Classic, 1 Rock, 2 Classic Dark, 3 Heavy Metal; the positive answer on
        // cell i must finish the gallery and start kits[i].
        Class<?>[] kits = {MainActivity_RockClassico.class, MainActivity_RockPauleira.class,
                MainActivity_RockClassicoAzul.class, MainActivity_RockMetal.class};
        for (int i = 0; i < kits.length; i++) {
            gallery = start(MainActivityGaleria.class);
            tap(gallery, i);
            answer(dialog("Watch this video to unlock the drums"), android.R.id.button1);
            assertTrue(gallery.isFinishing());
            follow(kits[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void anAdThatFailedToLoadOfflineIsAskedForAgainOnATapOnline() throws Exception {
        MainActivityGaleria.TAG = "CLASSIC";
        // Building without setup lets the network be dropped before onCreate runs, so creation
        // happens offline; the network is back before the tap.
        ActivityController<MainActivityGaleria> controller = Robolectric.buildActivity(MainActivityGaleria.class);
        ConnectivityManager network = controller.get().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivityGaleria gallery = controller.setup().get();
        shadowOf(network).setActiveNetworkInfo(online);
        tap(gallery, 3);
        answer(dialog("Watch this video to unlock the drums"), android.R.id.button1);
        assertTrue(gallery.isFinishing());
        follow(MainActivity_RockMetal.class);
    }

    @Test
    public void aPictureWithNoHeightTakesTheOfferedWidth() {
        // A drawable with width 10 and height 0 in an exact 300 x 300 spec must measure 300 wide
        // and 0 high.
        ResizableImageView picture = new ResizableImageView(RuntimeEnvironment.getApplication());
        ShapeDrawable line = new ShapeDrawable();
        line.setIntrinsicWidth(10);
        line.setIntrinsicHeight(0);
        picture.setImageDrawable(line);
        int offered = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        picture.measure(offered, offered);
        assertEquals(300, picture.getMeasuredWidth());
        assertEquals(0, picture.getMeasuredHeight());
    }

    @Test
    public void offlineATapSaysSoAndAsksNothing() {
        MainActivityGaleria gallery = start(MainActivityGaleria.class);
        // Removing the active network after start makes the tap show the toast and open no dialog.
        shadowOf(gallery.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(gallery, 0);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOpensTheCallingKitAndExitCloses() throws Exception {
        MainActivityGaleria gallery = openGallery(start(MainActivity_RockClassicoAzul.class));
        // btn_Voltar finishes the gallery and reopens the kit that called it, here Classic Dark;
        // btn_Sair only needs to finish it.
        click(gallery.findViewById(R.id.btn_Voltar));
        assertTrue(gallery.isFinishing());
        follow(MainActivity_RockClassicoAzul.class);

        gallery = start(MainActivityGaleria.class);
        click(gallery.findViewById(R.id.btn_Sair));
        assertTrue(gallery.isFinishing());
    }
}
