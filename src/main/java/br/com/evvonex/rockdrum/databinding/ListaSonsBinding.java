/*
 * Collects the ten required child views of the lista_sons layout: six LinearLayouts, two Buttons,
 * an ImageView and a TextView under a ConstraintLayout root. inflate creates the tree and hands
 * its root to bind, which looks each id up in a fixed order. The first null result ends the search
 * and becomes a NullPointerException naming that id. On success the binding keeps the root for
 * getRoot and every child in a public final field, so the references never change after
 * construction.
 */
package br.com.evvonex.rockdrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.evvonex.rockdrum.R;

public final class ListaSonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ListaSons;

  @NonNull
  public final Button buttonDelSom;

  @NonNull
  public final Button buttonPlaySom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout lConteudo;

  @NonNull
  public final LinearLayout limagemexcluir;

  @NonNull
  public final LinearLayout limagemsom;

  @NonNull
  public final LinearLayout lmelody;

  @NonNull
  public final LinearLayout lnomesons;

  @NonNull
  public final TextView textViewNome;

  /**
   * Private, so instances come only from bind, which passes only views it has found and checked
   * for null.
   */
  private ListaSonsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ListaSons,
      @NonNull Button buttonDelSom, @NonNull Button buttonPlaySom, @NonNull ImageView imageView,
      @NonNull LinearLayout lConteudo, @NonNull LinearLayout limagemexcluir,
      @NonNull LinearLayout limagemsom, @NonNull LinearLayout lmelody,
      @NonNull LinearLayout lnomesons, @NonNull TextView textViewNome) {
    this.rootView = rootView;
    this.ListaSons = ListaSons;
    this.buttonDelSom = buttonDelSom;
    this.buttonPlaySom = buttonPlaySom;
    this.imageView = imageView;
    this.lConteudo = lConteudo;
    this.limagemexcluir = limagemexcluir;
    this.limagemsom = limagemsom;
    this.lmelody = lmelody;
    this.lnomesons = lnomesons;
    this.textViewNome = textViewNome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaSonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaSonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching, so inflate returns it rather than parent, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.lista_sons, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaSonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ten lookups run in field order; e.g. if lmelody and textViewNome are both absent, the
    // break after lmelody leaves id equal to R.id.lmelody, and only that id is named.
    missingId: {
      id = R.id.ListaSons;
      LinearLayout ListaSons = rootView.findViewById(id);
      if (ListaSons == null) {
        break missingId;
      }

      id = R.id.buttonDelSom;
      Button buttonDelSom = rootView.findViewById(id);
      if (buttonDelSom == null) {
        break missingId;
      }

      id = R.id.buttonPlaySom;
      Button buttonPlaySom = rootView.findViewById(id);
      if (buttonPlaySom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.l_conteudo;
      LinearLayout lConteudo = rootView.findViewById(id);
      if (lConteudo == null) {
        break missingId;
      }

      id = R.id.limagemexcluir;
      LinearLayout limagemexcluir = rootView.findViewById(id);
      if (limagemexcluir == null) {
        break missingId;
      }

      id = R.id.limagemsom;
      LinearLayout limagemsom = rootView.findViewById(id);
      if (limagemsom == null) {
        break missingId;
      }

      id = R.id.lmelody;
      LinearLayout lmelody = rootView.findViewById(id);
      if (lmelody == null) {
        break missingId;
      }

      id = R.id.lnomesons;
      LinearLayout lnomesons = rootView.findViewById(id);
      if (lnomesons == null) {
        break missingId;
      }

      id = R.id.textViewNome;
      TextView textViewNome = rootView.findViewById(id);
      if (textViewNome == null) {
        break missingId;
      }

      // All ten children were found by this point, so none of the fields can hold null.
      return new ListaSonsBinding((ConstraintLayout) rootView, ListaSons, buttonDelSom,
          buttonPlaySom, imageView, lConteudo, limagemexcluir, limagemsom, lmelody, lnomesons,
          textViewNome);
    }
    // id always holds one of the R.id values assigned above when this runs, so getResourceName can
    // resolve it to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
