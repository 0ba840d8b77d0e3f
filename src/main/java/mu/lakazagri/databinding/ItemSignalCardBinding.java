package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mu.lakazagri.R;

@SuppressWarnings("ConstantConditions")
public final class ItemSignalCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes a MaterialCardView root a requirement of the
   * signal card layout.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as Button, so the view with this id must be a Button or a subclass for bind to succeed.
   */
  @NonNull
  public final Button btnSignalRespond;

  @NonNull
  public final Button btnSignalWhatsapp;

  @NonNull
  public final TextView tvSignalBy;

  @NonNull
  public final TextView tvSignalMeta;

  @NonNull
  public final TextView tvSignalProduct;

  @NonNull
  public final TextView tvSignalSide;

  private ItemSignalCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnSignalRespond, @NonNull Button btnSignalWhatsapp,
      @NonNull TextView tvSignalBy, @NonNull TextView tvSignalMeta,
      @NonNull TextView tvSignalProduct, @NonNull TextView tvSignalSide) {
    this.rootView = rootView;
    this.btnSignalRespond = btnSignalRespond;
    this.btnSignalWhatsapp = btnSignalWhatsapp;
    this.tvSignalBy = tvSignalBy;
    this.tvSignalMeta = tvSignalMeta;
    this.tvSignalProduct = tvSignalProduct;
    this.tvSignalSide = tvSignalSide;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that addView runs only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_signal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignalCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the WhatsApp button is missing, id is R.id.btn_signal_whatsapp at the break, so the
    // message names that button and none of the four text views is searched.
    missingId: {
      id = R.id.btn_signal_respond;
      // The found view is cast to Button at this assignment, so a view of another type with this
      // id throws a ClassCastException rather than breaking to the missing-view message.
      Button btnSignalRespond = ViewBindings.findChildViewById(rootView, id);
      if (btnSignalRespond == null) {
        break missingId;
      }

      id = R.id.btn_signal_whatsapp;
      Button btnSignalWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignalWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_signal_by;
      TextView tvSignalBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalBy == null) {
        break missingId;
      }

      id = R.id.tv_signal_meta;
      TextView tvSignalMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalMeta == null) {
        break missingId;
      }

      id = R.id.tv_signal_product;
      TextView tvSignalProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalProduct == null) {
        break missingId;
      }

      id = R.id.tv_signal_side;
      TextView tvSignalSide = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalSide == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root cast comes last, so a missing child is
      // reported before a wrong root type.
      return new ItemSignalCardBinding((MaterialCardView) rootView, btnSignalRespond,
          btnSignalWhatsapp, tvSignalBy, tvSignalMeta, tvSignalProduct, tvSignalSide);
    }
    // Resolves the numeric id from the failed lookup into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
