/*
 * Empty DialogFragment subclass that adds nothing to the androidx base class.
 */
package br.com.evvonex.rockdrum;

import androidx.fragment.app.DialogFragment;

public class AnyDiaglogFragmentForActivity extends DialogFragment {
}
