/*
 * Callback that receives a chosen music file name as text.
 */
package br.com.evvonex.rockdrum;

public interface AnyDialogListenerMusic {
    void onMusicFileName(String musicFileName);
}
