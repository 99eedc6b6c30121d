package br.com.evvonex.rockdrum;

import androidx.fragment.app.DialogFragment;

/**
 * Empty DialogFragment subclass for choosing music, like AnyDiaglogFragmentForActivity.
 */
public class AnyDiaglogFragmentForMusic extends DialogFragment {
}
