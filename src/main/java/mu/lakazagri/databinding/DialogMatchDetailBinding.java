/*
 * Wraps the dialog_match_detail layout so callers reach its ScrollView root and fourteen child
 * views through typed fields instead of repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up every required child and either throws with the resource
 * name of the first one missing or creates a single instance. A caller that already holds an
 * inflated tree can call bind directly. All fields are final, so a binding stays tied to the tree
 * it was built from.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mu.lakazagri.R;

public final class DialogMatchDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose ScrollView return type is narrower than the
   * plain View of the ViewBinding contract.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set only by the private constructor, which only bind
   * calls after all of its null checks pass, so none of them is null.
   */
  @NonNull
  public final MaterialButton btnMatchDetailClose;

  @NonNull
  public final MaterialButton btnOpenTrust;

  @NonNull
  public final MaterialButton btnWhatsappDemand;

  @NonNull
  public final MaterialButton btnWhatsappSupply;

  @NonNull
  public final TextView tvMatchDetailDemandContact;

  @NonNull
  public final TextView tvMatchDetailDemandInfo;

  @NonNull
  public final TextView tvMatchDetailDemandPhone;

  @NonNull
  public final TextView tvMatchDetailExplanation;

  @NonNull
  public final TextView tvMatchDetailProduct;

  @NonNull
  public final TextView tvMatchDetailScore;

  @NonNull
  public final TextView tvMatchDetailSupplyContact;

  @NonNull
  public final TextView tvMatchDetailSupplyInfo;

  @NonNull
  public final TextView tvMatchDetailSupplyPhone;

  @NonNull
  public final TextView tvMatchDetailUnitWarning;

  /**
   * Private so that an instance can only come from bind, once every view has been found; the
   * constructor stores the references without checking them.
   */
  private DialogMatchDetailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnMatchDetailClose, @NonNull MaterialButton btnOpenTrust,
      @NonNull MaterialButton btnWhatsappDemand, @NonNull MaterialButton btnWhatsappSupply,
      @NonNull TextView tvMatchDetailDemandContact, @NonNull TextView tvMatchDetailDemandInfo,
      @NonNull TextView tvMatchDetailDemandPhone, @NonNull TextView tvMatchDetailExplanation,
      @NonNull TextView tvMatchDetailProduct, @NonNull TextView tvMatchDetailScore,
      @NonNull TextView tvMatchDetailSupplyContact, @NonNull TextView tvMatchDetailSupplyInfo,
      @NonNull TextView tvMatchDetailSupplyPhone, @NonNull TextView tvMatchDetailUnitWarning) {
    this.rootView = rootView;
    this.btnMatchDetailClose = btnMatchDetailClose;
    this.btnOpenTrust = btnOpenTrust;
    this.btnWhatsappDemand = btnWhatsappDemand;
    this.btnWhatsappSupply = btnWhatsappSupply;
    this.tvMatchDetailDemandContact = tvMatchDetailDemandContact;
    this.tvMatchDetailDemandInfo = tvMatchDetailDemandInfo;
    this.tvMatchDetailDemandPhone = tvMatchDetailDemandPhone;
    this.tvMatchDetailExplanation = tvMatchDetailExplanation;
    this.tvMatchDetailProduct = tvMatchDetailProduct;
    this.tvMatchDetailScore = tvMatchDetailScore;
    this.tvMatchDetailSupplyContact = tvMatchDetailSupplyContact;
    this.tvMatchDetailSupplyInfo = tvMatchDetailSupplyInfo;
    this.tvMatchDetailSupplyPhone = tvMatchDetailSupplyPhone;
    this.tvMatchDetailUnitWarning = tvMatchDetailUnitWarning;
  }

  /**
   * Returns the same ScrollView that was passed to bind, so the caller shows or attaches this
   * view, for example as a dialog's content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the inflater has no parent to build layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static DialogMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, the
   * addView call below throws NullPointerException.
   */
  @NonNull
  public static DialogMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false keeps the inflater's return value as the layout's own root and uses
    // parent only to build its layout params; with true it would return parent, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_match_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the ScrollView at the top of this layout; a different view whose children
   * carry all these ids passes the lookups and then fails the cast with ClassCastException.
   */
  @NonNull
  public static DialogMatchDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The lookups run in field-name order, and the code after this block runs only through a
    // break. If btn_open_trust and tv_match_detail_score were both absent, only btn_open_trust
    // would be reported.
    missingId: {
      id = R.id.btn_match_detail_close;
      MaterialButton btnMatchDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchDetailClose == null) {
        break missingId;
      }

      id = R.id.btn_open_trust;
      MaterialButton btnOpenTrust = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTrust == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_demand;
      MaterialButton btnWhatsappDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsappDemand == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_supply;
      MaterialButton btnWhatsappSupply = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsappSupply == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_demand_contact;
      TextView tvMatchDetailDemandContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailDemandContact == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_demand_info;
      TextView tvMatchDetailDemandInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailDemandInfo == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_demand_phone;
      TextView tvMatchDetailDemandPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailDemandPhone == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_explanation;
      TextView tvMatchDetailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailExplanation == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_product;
      TextView tvMatchDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailProduct == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_score;
      TextView tvMatchDetailScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailScore == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_supply_contact;
      TextView tvMatchDetailSupplyContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailSupplyContact == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_supply_info;
      TextView tvMatchDetailSupplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailSupplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_supply_phone;
      TextView tvMatchDetailSupplyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailSupplyPhone == null) {
        break missingId;
      }

      id = R.id.tv_match_detail_unit_warning;
      TextView tvMatchDetailUnitWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDetailUnitWarning == null) {
        break missingId;
      }

      // The cast is checked only here, after every child lookup has succeeded.
      return new DialogMatchDetailBinding((ScrollView) rootView, btnMatchDetailClose, btnOpenTrust,
          btnWhatsappDemand, btnWhatsappSupply, tvMatchDetailDemandContact, tvMatchDetailDemandInfo,
          tvMatchDetailDemandPhone, tvMatchDetailExplanation, tvMatchDetailProduct,
          tvMatchDetailScore, tvMatchDetailSupplyContact, tvMatchDetailSupplyInfo,
          tvMatchDetailSupplyPhone, tvMatchDetailUnitWarning);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // package:id/btn_open_trust; an id these resources don't know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that no binding exists with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
