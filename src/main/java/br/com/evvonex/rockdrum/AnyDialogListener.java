/*
 * Callback for a dialog that reports either a chosen file or cancellation.
 */
package br.com.evvonex.rockdrum;

import java.io.File;

public interface AnyDialogListener {
    void onDialogSingleItemSelected(File file);
    void OnDialogCancel();
}
