/*
 * Checks that the Classic and Rock kits run their parents' screens under their own tags. The
 * heading, the active tag in tb_config and the name of a saved recording must each come from the
 * subclass's tag and title.
 */
package br.com.evvonex.rockdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import br.com.evvonex.model.ListSound;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Classic and Rock kits: their parents' screens under tags of their own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h420dp-land-mdpi")
public class KitTagTest extends AppTestSupport {

    @Test
    public void classicAndRockRunUnderTheirOwnTags() throws Exception {
        // No config row is inserted first, so the launcher falls to its default case; idling three
        // seconds fires the countdown, and Classic must be the screen it opens.
        start(TelaInicialJogoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        checkKit(follow(MainActivity_RockClassico.class), "CLASSIC", "Classic");
        checkKit(start(MainActivity_RockPauleira.class), "ROCK", "Rock");
    }

    /**
     * One snare hit at design point (415, 195) must leave exactly one recording under the tag,
     * named by the title followed by 14 digits.
     */
    private static void checkKit(Activity kit, String tag, String title) throws InterruptedException {
        assertEquals(title + " Drums", ((TextView) kit.findViewById(R.id.textView)).getText().toString());
        assertEquals(tag, database().getActivityAtiva());
        recordGroove(kit, at(kit, 415, 195));
        List<ListSound> saved = database().buscarDadosListSound(tag);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getList().matches(title + "\\d{14}"));
    }
}
