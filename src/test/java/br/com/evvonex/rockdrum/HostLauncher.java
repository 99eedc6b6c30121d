/*
 * Drives the app screen by screen, as Android would, starting from the launcher. Each pass idles
 * the main looper, reads the heading from R.id.textView or falls back to the window title, and
 * draws the decor view into an ARGB bitmap saved as "n-ClassName.png" under target/screens. It
 * then advances the clock three seconds and builds whatever activity the current one started. The
 * loop ends when a screen starts nothing, so a screen that waits for a tap ends the run.
 */
package br.com.evvonex.rockdrum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host behind the README's start command (the plain test run leaves it out): it does what
 * Android does for the app, starts the launcher and each screen the app asks for, and prints each
 * screen it reaches with its title, saving a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h420dp-land-mdpi")
public class HostLauncher {

    @Test
    public void run() throws Exception {
        // Starts the provider that initializes ProcessLifecycleOwner, which MinhaAplicacao
        // registers with in onCreate.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Gives every media source a 500 ms duration with no preparation delay, the same setup
        // freshProcess uses for the tests, so the screens' MediaPlayers can be created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        File pictures = new File("target/screens");
        pictures.mkdirs();
        Activity screen = Robolectric.buildActivity(TelaInicialJogoActivity.class).setup().get();
        for (int n = 1; screen != null; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView heading = screen.findViewById(R.id.textView);
            String title = heading != null ? heading.getText().toString() : screen.getTitle().toString();
            File picture = new File(pictures, n + "-" + screen.getClass().getSimpleName() + ".png");
            View decor = screen.getWindow().getDecorView();
            // The decor size comes from the 800 x 420 dp mdpi qualifiers; the NATIVE graphics mode
            // is what makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + n + ": " + screen.getClass().getSimpleName() + " \"" + title + "\" -> " + picture);

            // Three seconds covers the launcher's 3000 ms countdown. getNextStartedActivity
            // consumes the intent it returns, so each started screen is built once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
