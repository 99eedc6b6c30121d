/*
 * Holds typed references to the views of the activity_main_galeria layout, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind finds each required child by id, stops at the first one it cannot find and throws.
 * Otherwise it returns an instance whose public final fields never change. getRoot returns the
 * same ConstraintLayout that bind received.
 */
package br.com.evvonex.rockdrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.evvonex.rockdrum.R;

public final class ActivityMainGaleriaBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it, so a root that is not a ConstraintLayout fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPesquisa;

  @NonNull
  public final ImageView btnSair;

  @NonNull
  public final ImageView btnVoltar;

  @NonNull
  public final EditText editPesquisa;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout lConteudo;

  @NonNull
  public final TextView textView;

  private ActivityMainGaleriaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPesquisa,
      @NonNull ImageView btnSair, @NonNull ImageView btnVoltar, @NonNull EditText editPesquisa,
      @NonNull GridView gridView, @NonNull LinearLayout lConteudo, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnPesquisa = btnPesquisa;
    this.btnSair = btnSair;
    this.btnVoltar = btnVoltar;
    this.editPesquisa = editPesquisa;
    this.gridView = gridView;
    this.lConteudo = lConteudo;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root from its layout attributes,
   * and the root stays detached.
   */
  @NonNull
  public static ActivityMainGaleriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainGaleriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent is still passed so the root's layout params fit that container.
    View root = inflater.inflate(R.layout.activity_main_galeria, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from this layout; findViewById searches rootView and its descendants,
   * and the lookup order decides which id is reported when several are absent.
   */
  @NonNull
  public static ActivityMainGaleriaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw only when some
    // lookup came back null; e.g. if btn_Sair is absent, id still holds R.id.btn_Sair and the
    // message names it, whatever later views are missing.
    missingId: {
      id = R.id.btn_Pesquisa;
      ImageView btnPesquisa = rootView.findViewById(id);
      if (btnPesquisa == null) {
        break missingId;
      }

      id = R.id.btn_Sair;
      ImageView btnSair = rootView.findViewById(id);
      if (btnSair == null) {
        break missingId;
      }

      id = R.id.btn_Voltar;
      ImageView btnVoltar = rootView.findViewById(id);
      if (btnVoltar == null) {
        break missingId;
      }

      id = R.id.editPesquisa;
      EditText editPesquisa = rootView.findViewById(id);
      if (editPesquisa == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.l_conteudo;
      LinearLayout lConteudo = rootView.findViewById(id);
      if (lConteudo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field can hold null.
      return new ActivityMainGaleriaBinding((ConstraintLayout) rootView, btnPesquisa, btnSair,
          btnVoltar, editPesquisa, gridView, lConteudo, textView);
    }
    // getResourceName gives the full name for the message, e.g.
    // "br.com.evvonex.rockdrum:id/gridView".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these ids fails at bind time rather than at first
    // field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
