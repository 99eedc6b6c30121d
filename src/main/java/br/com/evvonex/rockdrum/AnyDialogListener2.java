/*
 * Callback that receives the file name entered for saving.
 */
package br.com.evvonex.rockdrum;

public interface AnyDialogListener2 {
    void onSaveFileName(String saveFileName);
}
