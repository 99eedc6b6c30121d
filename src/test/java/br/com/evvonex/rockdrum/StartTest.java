/*
 * Tests the launcher, SoundManager and the application's foreground hook. The launcher counts down
 * from 3 once per second and then opens the stored kit, Classic by default. It also fills v_sm,
 * whose sound indexes must follow SAMPLES. The tests drive time with the main looper, reach
 * SoundManager's pool by reflection, and watch the application's log tag.
 */
package br.com.evvonex.rockdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import br.com.evvonex.model.Config;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 1, the start, and job 10, the process lifecycle hook. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    /** v_sm's order: the sound numbers that the kits record (RecordSound.Calculate_Time). */
    private static final int[] SAMPLES = {R.raw.bass, R.raw.hihat_open, R.raw.hihat_close, R.raw.snare,
            R.raw.bell, R.raw.tom1, R.raw.tom2, R.raw.tom3, R.raw.crash1, R.raw.splash, R.raw.crash3,
            R.raw.ride, R.raw.block, R.raw.floor};

    @Test
    public void newInstallCountsDownLoadsTheSamplesAndOpensClassic() throws Exception {
        TelaInicialJogoActivity launcher = start(TelaInicialJogoActivity.class);
        TextView timer = launcher.findViewById(R.id.timer);
        assertEquals("3", timer.getText().toString());
        // One simulated second takes the timer from 3 to 2; the launcher must still be open at
        // that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", timer.getText().toString());
        assertFalse(launcher.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(launcher.isFinishing());

        MainActivity_RockClassico kit = follow(MainActivity_RockClassico.class);
        assertEquals("Classic Drums", ((TextView) kit.findViewById(R.id.textView)).getText().toString());
        SoundPool pool = field(TelaInicialJogoActivity.v_sm, "mSoundPool");
        // playSound takes the load index, so each index i must play SAMPLES[i], and reordering
        // either list breaks recorded melodies.
        for (int i = 0; i < SAMPLES.length; i++) {
            shadowOf(pool).clearPlayed();
            TelaInicialJogoActivity.v_sm.playSound(i);
            assertTrue("sound " + i, shadowOf(pool).wasResourcePlayed(SAMPLES[i]));
        }
    }

    @Test
    public void theStoredKitOpensOnTheNextStart() throws Exception {
        // A stored active tag makes the launcher open that kit instead of Classic.
        Config config = new Config();
        config.setTagAtiva("HEAVY METAL");
        database().inserirConfig(config);

        start(TelaInicialJogoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(MainActivity_RockMetal.class);
    }

    @Test
    public void samplesLoadAndPlayAgainAfterACleanup() {
        SoundManager sounds = SoundManager.getInstance(RuntimeEnvironment.getApplication());
        sounds.addSound(R.raw.snare);
        // After cleanup, getInstance must hand back a working manager whose indexes restart at 0,
        // since the ride added next plays as sound 0.
        sounds.cleanup();
        sounds = SoundManager.getInstance(RuntimeEnvironment.getApplication());
        sounds.addSound(R.raw.ride);
        sounds.playSound(0);
        assertTrue(shadowOf((SoundPool) field(sounds, "mSoundPool")).wasResourcePlayed(R.raw.ride));
    }

    @Test
    public void comingToTheForegroundReachesOnMoveToForeground() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MinhaAplicacao);
        // Installing the process lifecycle provider lets an activity start move the process to the
        // foreground; before that start, nothing is logged under the tag.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        assertTrue(ShadowLog.getLogsForTag("MinhaAplicacao").isEmpty());
        start(TelaInicialJogoActivity.class);
        assertFalse(ShadowLog.getLogsForTag("MinhaAplicacao").isEmpty());
    }
}
