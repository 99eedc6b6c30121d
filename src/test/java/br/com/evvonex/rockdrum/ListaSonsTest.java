/*
 * Tests the recordings list that a kit's list button opens. Recordings are saved straight into the
 * database, the list is opened from a kit, and the tests check which rows it shows and what the
 * play, name, delete, back and exit controls do. The tests cover list filtering and order, replay
 * through the launcher's shared v_sm, replay failure when v_sm is absent, deletion only after
 * confirmation, and the empty-list paths. Each test seeds its own rows through save before opening
 * a list, because the list reads the database when it starts.
 */
package br.com.evvonex.rockdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evvonex.model.ListSound;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the recordings list, reached from a kit's list button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h420dp-land-mdpi")
public class ListaSonsTest extends AppTestSupport {

    /**
     * Stores one recording whose list name carries the kit prefix; the kit's list picks it up on
     * the next open.
     */
    private static void save(String name, String melody) {
        ListSound row = new ListSound();
        row.setList(name);
        row.setMelody(melody);
        database().adicionarListSounds(row);
    }

    /** The two kits with replay code of their own, by the name that their recordings start with. */
    private static final Object[][] REPLAYING_KITS = {{"Classic Dark", MainActivity_RockClassicoAzul.class},
            {"Heavy Metal", MainActivity_RockMetal.class}};

    /** Saves melody as the kit's recording and plays it from the kit's list; returns the kit that opens. */
    @SuppressWarnings("unchecked")
    private static Activity replay(Object[] kit, String melody) throws InterruptedException {
        // The array is Object[], so the class needs an unchecked cast back to an activity type.
        Class<? extends Activity> screen = (Class<? extends Activity>) kit[1];
        // The name is the kit prefix followed by a digit suffix, the same shape the other tests
        // save, so the row lands in that kit's list.
        save(kit[0] + "20260101100000", melody);
        // Row 0's play button is the one pressed, so the recording saved here must be the only one
        // or the first in its kit's list.
        click(row(openList(start(screen)), 0).findViewById(R.id.buttonPlaySom));
        return follow(screen);
    }

    private static MainActivityListaSons openList(Activity kit) throws InterruptedException {
        click(kit.findViewById(R.id.btn_play));
        return follow(MainActivityListaSons.class);
    }

    private static ListView rows(MainActivityListaSons list) {
        return list.findViewById(R.id.listasom);
    }

    private static View row(MainActivityListaSons list, int position) {
        // Passing a null convertView builds a fresh row on each call, so a row read after a delete
        // reflects the adapter's current data.
        return rows(list).getAdapter().getView(position, null, rows(list));
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.textViewNome)).getText().toString();
    }

    @Test
    public void eachKitListsItsRecordingsNewestFirstAndAnyRowReopensIt() throws Exception {
        // The Rock row is saved to show that the Heavy Metal list leaves out other kits'
        // recordings, so only two rows appear.
        save("Heavy Metal20260101100000", "0-3;5,");
        save("Rock20260101110000", "0-0;9,");
        save("Heavy Metal20260102100000", "0-11;1,");
        MainActivityListaSons list = openList(start(MainActivity_RockMetal.class));
        assertEquals(2, rows(list).getAdapter().getCount());
        // The rows come back in the reverse of their save order, which here is also descending
        // suffix order.
        assertEquals("Heavy Metal20260102100000", name(row(list, 0)));
        assertEquals("Heavy Metal20260101100000", name(row(list, 1)));
        // Tapping the name, not only the play button, reopens the kit with that row's melody.
        row(list, 1).findViewById(R.id.textViewNome).performClick();
        follow(MainActivity_RockMetal.class);
        assertTrue(list.isFinishing());
        assertEquals("0-3;5,", MainActivityListaSons.sMelody);
        dialog("Listen to sound?");

        // These three kits reopen from the play button and ask the same question; Classic and Rock
        // are not in REPLAYING_KITS, so only the dialog is checked for them.
        Object[][] kits = {{"Classic", MainActivity_RockClassico.class}, {"Rock", MainActivity_RockPauleira.class},
                {"Classic Dark", MainActivity_RockClassicoAzul.class}};
        for (Object[] kit : kits) {
            save(kit[0] + "20260103100000", "0-3;5,");
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) kit[1];
            list = openList(start(screen));
            click(row(list, 0).findViewById(R.id.buttonPlaySom));
            follow(screen);
            dialog("Listen to sound?");
        }
    }

    @Test
    public void yesReplaysTheMelodyInTimeAndNoStaysSilent() throws Exception {
        // v_sm exists only after the launcher's three-second countdown has run, so replay needs
        // this start first.
        start(TelaInicialJogoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(MainActivity_RockClassico.class);
        // Every kit plays through this one pool inside v_sm, so one handle serves both kits in the
        // loop.
        SoundPool samples = field(TelaInicialJogoActivity.v_sm, "mSoundPool");

        for (Object[] kit : REPLAYING_KITS) {
            Activity replay = replay(kit, "0-3;5,40-11;1,");
            // The animation is read before answering, so hasStarted shows the replay drove it.
            Animation hit = field(replay, "animation");
            // Played sounds are cleared after the kit opens, so only what the Yes answer triggers
            // counts.
            shadowOf(samples).clearPlayed();
            answer(dialog("Listen to sound?"), android.R.id.button1);
            // The replay runs over time, so the test polls for the ride and then checks the snare
            // with no further wait.
            await(() -> shadowOf(samples).wasResourcePlayed(R.raw.ride));
            assertTrue(shadowOf(samples).wasResourcePlayed(R.raw.snare));
            assertTrue(hit.hasStarted());
        }

        // No save here: the Heavy Metal recording saved by the loop's replay is row 0.
        click(row(openList(start(MainActivity_RockMetal.class)), 0).findViewById(R.id.buttonPlaySom));
        follow(MainActivity_RockMetal.class);
        shadowOf(samples).clearPlayed();
        answer(dialog("Listen to sound?"), android.R.id.button2);
        // The pause and idle give any replay work time to run before silence is asserted.
        Thread.sleep(100);
        idle();
        assertFalse(shadowOf(samples).wasResourcePlayed(R.raw.snare));
    }

    @Test
    public void aReplayThatFailsSaysSoInAToast() throws Exception {
        // A kit that Android brings back in a new process has no v_sm: the launcher never ran.
        for (Object[] kit : REPLAYING_KITS) {
            replay(kit, "0-3;5,");
            // The reset means a toast from an earlier step cannot satisfy the wait.
            ShadowToast.reset();
            answer(dialog("Listen to sound?"), android.R.id.button1);
            // String.valueOf turns a missing toast into the text "null", so startsWith does not
            // throw while polling.
            await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Erro : "));
        }
    }

    @Test
    public void deleteAsksAndRemovesOnlyOnYes() throws Exception {
        save("Classic Dark20260101100000", "0-3;5,");
        save("Classic Dark20260102100000", "0-11;1,");
        MainActivityListaSons list = openList(start(MainActivity_RockClassicoAzul.class));
        click(row(list, 0).findViewById(R.id.buttonDelSom));
        // The dialog names the row above the question; the negative button leaves both rows in
        // place.
        answer(dialog("Classic Dark20260102100000\nDelete this item?"), android.R.id.button2);
        assertEquals(2, rows(list).getAdapter().getCount());

        click(row(list, 0).findViewById(R.id.buttonDelSom));
        answer(dialog("Delete this item?"), android.R.id.button1);
        assertEquals(1, rows(list).getAdapter().getCount());
        assertEquals("Classic Dark20260101100000", name(row(list, 0)));
        // The database lookup uses the upper-case tag, and exactly one row must remain stored, not
        // just one shown.
        assertEquals(1, database().buscarDadosListSound("CLASSIC DARK").size());
    }

    @Test
    public void backReopensTheKitExitClosesAndEmptyListsSaySo() throws Exception {
        save("Heavy Metal20260101100000", "0-3;5,");
        MainActivityListaSons list = openList(start(MainActivity_RockMetal.class));
        click(list.findViewById(R.id.btn_Voltar));
        assertTrue(list.isFinishing());
        follow(MainActivity_RockMetal.class);
        // Back reopens the kit with aTocarSom false while sMelody still holds the only row's
        // melody.
        assertFalse(MainActivity_RockMetal.aTocarSom);
        assertEquals("0-3;5,", MainActivityListaSons.sMelody);

        list = openList(start(MainActivity_RockMetal.class));
        click(list.findViewById(R.id.btn_Sair));
        assertTrue(list.isFinishing());

        Activity empty = start(MainActivity_RockClassicoAzul.class);
        View listButton = empty.findViewById(R.id.btn_play);
        assertFalse(listButton.isEnabled());
        // performClick runs the listener even on a disabled view, which is what produces the
        // empty-list toast.
        listButton.performClick();
        await(() -> "List is empty".equals(ShadowToast.getTextOfLatestToast()));

        // The list is started directly with TAG set by hand for a kit that has no rows; back then
        // reports the empty list in Portuguese and closes.
        MainActivityListaSons.TAG = "CLASSIC DARK";
        list = start(MainActivityListaSons.class);
        click(list.findViewById(R.id.btn_Voltar));
        assertEquals("Lista de sons vazia", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }
}
