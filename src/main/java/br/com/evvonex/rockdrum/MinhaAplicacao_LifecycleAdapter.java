/*
 * Calls onMoveToForeground on the wrapped MinhaAplicacao when callMethods receives ON_START; every
 * other event and every onAny pass returns without calls.
 */
package br.com.evvonex.rockdrum;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Encaminha o evento ON_START do ciclo de vida para MinhaAplicacao.
 */
public class MinhaAplicacao_LifecycleAdapter implements GeneratedAdapter {
    final  MinhaAplicacao mReceiver;

    MinhaAplicacao_LifecycleAdapter(MinhaAplicacao receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always runs; with one, it runs only if the logger approves
            // that name and call type 1.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
