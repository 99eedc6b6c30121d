/*
 * Binds the main_lista_sons layout: three ImageViews, an EditText, a ListView and a TextView found
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind, which searches in a
 * fixed order and throws, naming the first id it cannot find. clPrincipal is the root itself, cast
 * rather than looked up, so it and getRoot refer to one view.
 */
package br.com.evvonex.rockdrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.evvonex.rockdrum.R;

public final class MainListaSonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPesquisa;

  @NonNull
  public final ImageView btnSair;

  @NonNull
  public final ImageView btnVoltar;

  /**
   * Always the same object as rootView, since bind is the only caller of the constructor and
   * passes the root for both.
   */
  @NonNull
  public final ConstraintLayout clPrincipal;

  @NonNull
  public final EditText editPesquisa;

  @NonNull
  public final ListView listasom;

  @NonNull
  public final TextView textView;

  private MainListaSonsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPesquisa,
      @NonNull ImageView btnSair, @NonNull ImageView btnVoltar,
      @NonNull ConstraintLayout clPrincipal, @NonNull EditText editPesquisa,
      @NonNull ListView listasom, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnPesquisa = btnPesquisa;
    this.btnSair = btnSair;
    this.btnVoltar = btnVoltar;
    this.clPrincipal = clPrincipal;
    this.editPesquisa = editPesquisa;
    this.listasom = listasom;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListaSonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListaSonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back unattached; parent only informs its layout params, and addView
    // below attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_lista_sons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListaSonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for the message: with btn_Voltar and listasom both absent, the break after
    // btn_Voltar leaves id at R.id.btn_Voltar, and listasom is never searched.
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

      // Cast instead of findViewById, so there is no null check, and id stays R.id.btn_Voltar
      // until editPesquisa is assigned; a root of another type fails here with ClassCastException.
      ConstraintLayout clPrincipal = (ConstraintLayout) rootView;

      id = R.id.editPesquisa;
      EditText editPesquisa = rootView.findViewById(id);
      if (editPesquisa == null) {
        break missingId;
      }

      id = R.id.listasom;
      ListView listasom = rootView.findViewById(id);
      if (listasom == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // All six lookups succeeded; rootView fills both the root and clPrincipal.
      return new MainListaSonsBinding((ConstraintLayout) rootView, btnPesquisa, btnSair, btnVoltar,
          clPrincipal, editPesquisa, listasom, textView);
    }
    // The message carries the full resource name, e.g. "br.com.evvonex.rockdrum:id/listasom".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first absent id only, ending bind without a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
