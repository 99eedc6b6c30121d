/*
 * Binds the main_drum layout: a RelativeLayout root with an AdView from Google Mobile Ads, two
 * ToggleButtons, four Buttons, two descendant RelativeLayouts and a TextView. inflate produces the
 * tree and passes its root to bind. bind finds the children in a fixed order and throws, naming
 * the first id it cannot find. relativeLayoutPrincipal is never looked up: it is the root itself,
 * so getRoot and that field return the same view.
 */
package br.com.evvonex.rockdrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.evvonex.rockdrum.R;

import com.google.android.gms.ads.AdView;

public final class MainDrumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ToggleButton btnMusicPlay;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ToggleButton btnRecord;

  @NonNull
  public final Button btnRotate;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnStop;

  /**
   * A child RelativeLayout with id parent; it is unrelated to the parent ViewGroup argument of
   * inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout relativeLayoutPrincipal;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes from bind with all twelve references non-null.
   */
  private MainDrumBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ToggleButton btnMusicPlay, @NonNull Button btnPlay, @NonNull ToggleButton btnRecord,
      @NonNull Button btnRotate, @NonNull Button btnSelect, @NonNull Button btnStop,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayoutPrincipal, @NonNull TextView textView) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnMusicPlay = btnMusicPlay;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.btnRotate = btnRotate;
    this.btnSelect = btnSelect;
    this.btnStop = btnStop;
    this.parent = parent;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayoutPrincipal = relativeLayoutPrincipal;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root; parent is used only to build its
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.main_drum, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the first absent view is reported; e.g. with btn_play and btn_stop both absent, id
    // holds R.id.btn_play at the break.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_music_play;
      ToggleButton btnMusicPlay = rootView.findViewById(id);
      if (btnMusicPlay == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ToggleButton btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      Button btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast directly, so id keeps
      // R.id.relativeLayout1 until the next assignment, and a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout relativeLayoutPrincipal = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached after ten successful lookups; rootView is passed twice, as the root and as
      // relativeLayoutPrincipal.
      return new MainDrumBinding((RelativeLayout) rootView, adView, btnMusicPlay, btnPlay,
          btnRecord, btnRotate, btnSelect, btnStop, parent, relativeLayout1, relativeLayoutPrincipal,
          textView);
    }
    // id is set from R.id just before each null check, so it names a real resource when resolved
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
