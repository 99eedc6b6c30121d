package br.com.evvonex.rockdrum;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The app's Application. It watches the whole process, so MinhaAplicacao_LifecycleAdapter calls
 * onMoveToForeground each time the app comes to the foreground.
 */
public class MinhaAplicacao extends Application implements LifecycleObserver {

    private static final String TAG = "MinhaAplicacao";

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.d(TAG, "App no primeiro plano");
    }
}
