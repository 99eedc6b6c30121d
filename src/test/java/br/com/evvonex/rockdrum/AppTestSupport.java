package br.com.evvonex.rockdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import br.com.evvonex.basedatahelper.DataBaseHelper;
import br.com.evvonex.model.Config;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests share: a fresh process and the steps Android takes for the app. */
abstract class AppTestSupport {

    @Before
    public void freshProcess() throws Exception {
        // Robolectric gives each test a new Application but keeps static fields; a new process has none.
        setStatic(DataBaseHelper.class, "instance", null);
        setStatic(SoundManager.class, "instance", null);
        TelaInicialJogoActivity.v_sm = null;
        MainActivity_RockClassicoAzul.aTocarSom = false;
        MainActivity_RockMetal.aTocarSom = false;
        RecordSound.listaTempo = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static DataBaseHelper database() {
        DataBaseHelper db = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
        db.abrirDataBase();
        return db;
    }

    /** tb_config's row as the app's first start leaves it (the launcher opens the Classic kit). */
    static void afterFirstStart() {
        Config config = new Config();
        config.setTagAtiva("CLASSIC");
        database().inserirConfig(config);
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen the app asked for, as Android would, after checking that it is this one. */
    static <T extends Activity> T follow(Class<T> screen) throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screens hand work to threads of their own: idle the main looper until cond holds. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** A finger (or, with four numbers, a second finger) down, in window pixels. */
    static void touch(Activity screen, float... xy) {
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        int action = fingers == 1 ? MotionEvent.ACTION_DOWN
                : MotionEvent.ACTION_POINTER_DOWN | ((fingers - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Window pixels of a point on the kits' 800 x 420 design canvas, as their playSound counts them. */
    static float[] at(Activity kit, int x, int y) {
        int statusBar = field(kit, "status_var_height");
        double widthRatio = field(kit, "widthRatio");
        double heightRatio = field(kit, "heightRatio");
        int top = statusBar + kit.findViewById(R.id.relativeLayout1).getHeight();
        return new float[] {(float) (x * widthRatio), (float) (top + y * heightRatio)};
    }

    /** Records the touches through btn_record and btn_stop; returns once the list button is on. */
    static void recordGroove(Activity kit, float[]... touches) throws InterruptedException {
        click(kit.findViewById(R.id.btn_record));
        await(() -> kit.findViewById(R.id.btn_stop).isEnabled() && "".equals(RecordSound.listaTempo));
        for (float[] xy : touches) {
            touch(kit, xy);
        }
        click(kit.findViewById(R.id.btn_stop));
        await(() -> kit.findViewById(R.id.btn_play).isEnabled());
    }

    /** The dialog on screen, after checking that it says message. */
    static Dialog dialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(android.R.id.message);
        assertTrue(text.getText().toString(), text.getText().toString().contains(message));
        return dialog;
    }

    /** Taps android.R.id.button1 (positive), button2 (negative) or button3 (neutral). */
    static void answer(Dialog dialog, int button) {
        click(dialog.findViewById(button));
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
