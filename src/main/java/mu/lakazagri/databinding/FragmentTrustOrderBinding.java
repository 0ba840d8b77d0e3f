/*
 * Gives typed access to the views of the fragment_trust_order layout: action buttons, two
 * LinearLayout containers, the text inputs, a payment-status spinner and three read-only text
 * views. Either inflate overload inflates the layout without letting the inflater attach it,
 * optionally adds the root to a parent by hand, then calls bind. bind resolves nineteen ids in a
 * fixed sequence beneath the root and throws NullPointerException naming the first id it cannot
 * find. Because the constructor is private and reached only from bind, every field of an existing
 * binding refers to a real view. The root must be a ScrollView for the final cast to hold.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import mu.lakazagri.R;

public final class FragmentTrustOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All public fields are final and set once by the constructor. bind never passes a null view, so
   * these can be used directly for the lifetime of the binding.
   */
  @NonNull
  public final MaterialButton btnAddPaymentProof;

  @NonNull
  public final MaterialButton btnAddQualityPhoto;

  @NonNull
  public final MaterialButton btnSaveOrigin;

  @NonNull
  public final MaterialButton btnSavePaymentStatus;

  /**
   * Typed as LinearLayout rather than View, so callers get LinearLayout methods such as addView
   * and removeAllViews without a cast.
   */
  @NonNull
  public final LinearLayout containerPaymentProofs;

  @NonNull
  public final LinearLayout containerQualityLogs;

  @NonNull
  public final TextInputEditText etAgreedPrice;

  @NonNull
  public final TextInputEditText etHarvestDate;

  @NonNull
  public final TextInputEditText etOriginNotes;

  @NonNull
  public final TextInputEditText etOriginZone;

  @NonNull
  public final TextInputEditText etPaymentNotes;

  @NonNull
  public final TextInputEditText etQualityNotes;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextInputEditText etUnit;

  @NonNull
  public final TextInputEditText etVariety;

  @NonNull
  public final Spinner spinnerPaymentStatus;

  @NonNull
  public final TextView tvQualityCount;

  @NonNull
  public final TextView tvTrustBatchId;

  @NonNull
  public final TextView tvTrustProduct;

  /**
   * Private so that instances come only from bind, after each of the nineteen lookups has returned
   * a non-null view.
   */
  private FragmentTrustOrderBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddPaymentProof, @NonNull MaterialButton btnAddQualityPhoto,
      @NonNull MaterialButton btnSaveOrigin, @NonNull MaterialButton btnSavePaymentStatus,
      @NonNull LinearLayout containerPaymentProofs,
      @NonNull LinearLayout containerQualityLogs, @NonNull TextInputEditText etAgreedPrice,
      @NonNull TextInputEditText etHarvestDate, @NonNull TextInputEditText etOriginNotes,
      @NonNull TextInputEditText etOriginZone, @NonNull TextInputEditText etPaymentNotes,
      @NonNull TextInputEditText etQualityNotes, @NonNull TextInputEditText etQuantity,
      @NonNull TextInputEditText etUnit, @NonNull TextInputEditText etVariety,
      @NonNull Spinner spinnerPaymentStatus, @NonNull TextView tvQualityCount,
      @NonNull TextView tvTrustBatchId, @NonNull TextView tvTrustProduct) {
    this.rootView = rootView;
    this.btnAddPaymentProof = btnAddPaymentProof;
    this.btnAddQualityPhoto = btnAddQualityPhoto;
    this.btnSaveOrigin = btnSaveOrigin;
    this.btnSavePaymentStatus = btnSavePaymentStatus;
    this.containerPaymentProofs = containerPaymentProofs;
    this.containerQualityLogs = containerQualityLogs;
    this.etAgreedPrice = etAgreedPrice;
    this.etHarvestDate = etHarvestDate;
    this.etOriginNotes = etOriginNotes;
    this.etOriginZone = etOriginZone;
    this.etPaymentNotes = etPaymentNotes;
    this.etQualityNotes = etQualityNotes;
    this.etQuantity = etQuantity;
    this.etUnit = etUnit;
    this.etVariety = etVariety;
    this.spinnerPaymentStatus = spinnerPaymentStatus;
    this.tvQualityCount = tvQualityCount;
    this.tvTrustBatchId = tvTrustBatchId;
    this.tvTrustProduct = tvTrustProduct;
  }

  /**
   * Returns the root with its concrete ScrollView type instead of the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no container LayoutParams and stays
   * detached, so the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentTrustOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater derive the root's LayoutParams from it. With
   * attachToParent true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentTrustOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trust_order, parent, false);
    // Adding the view here, rather than letting the inflater attach it, means root is still the
    // layout's own top view, which bind needs for its ScrollView cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single path to an instance, so a layout missing any required id fails here with
    // a NullPointerException rather than later on a field access.
    return bind(root);
  }

  /**
   * Requires every one of the nineteen ids to exist under rootView. The order of the checks
   * decides which id is reported; for example, if both btn_save_origin and et_unit are absent,
   * btn_save_origin is named because it is checked first.
   */
  @NonNull
  public static FragmentTrustOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_payment_proof;
      // findChildViewById searches the views beneath rootView and returns null when no view
      // carries the id. The assignment to MaterialButton assumes the view found is of that class.
      MaterialButton btnAddPaymentProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPaymentProof == null) {
        break missingId;
      }

      id = R.id.btn_add_quality_photo;
      MaterialButton btnAddQualityPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQualityPhoto == null) {
        break missingId;
      }

      id = R.id.btn_save_origin;
      MaterialButton btnSaveOrigin = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveOrigin == null) {
        break missingId;
      }

      id = R.id.btn_save_payment_status;
      MaterialButton btnSavePaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePaymentStatus == null) {
        break missingId;
      }

      id = R.id.container_payment_proofs;
      LinearLayout containerPaymentProofs = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentProofs == null) {
        break missingId;
      }

      id = R.id.container_quality_logs;
      LinearLayout containerQualityLogs = ViewBindings.findChildViewById(rootView, id);
      if (containerQualityLogs == null) {
        break missingId;
      }

      id = R.id.et_agreed_price;
      TextInputEditText etAgreedPrice = ViewBindings.findChildViewById(rootView, id);
      if (etAgreedPrice == null) {
        break missingId;
      }

      id = R.id.et_harvest_date;
      TextInputEditText etHarvestDate = ViewBindings.findChildViewById(rootView, id);
      if (etHarvestDate == null) {
        break missingId;
      }

      id = R.id.et_origin_notes;
      TextInputEditText etOriginNotes = ViewBindings.findChildViewById(rootView, id);
      if (etOriginNotes == null) {
        break missingId;
      }

      id = R.id.et_origin_zone;
      TextInputEditText etOriginZone = ViewBindings.findChildViewById(rootView, id);
      if (etOriginZone == null) {
        break missingId;
      }

      id = R.id.et_payment_notes;
      TextInputEditText etPaymentNotes = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentNotes == null) {
        break missingId;
      }

      id = R.id.et_quality_notes;
      TextInputEditText etQualityNotes = ViewBindings.findChildViewById(rootView, id);
      if (etQualityNotes == null) {
        break missingId;
      }

      // et_quantity is also used by the sustainability log layout. The lookup only searches under
      // this rootView, so the shared id does not mix up views between the two screens.
      id = R.id.et_quantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_unit;
      TextInputEditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.et_variety;
      TextInputEditText etVariety = ViewBindings.findChildViewById(rootView, id);
      if (etVariety == null) {
        break missingId;
      }

      id = R.id.spinner_payment_status;
      Spinner spinnerPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_quality_count;
      TextView tvQualityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityCount == null) {
        break missingId;
      }

      id = R.id.tv_trust_batch_id;
      TextView tvTrustBatchId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustBatchId == null) {
        break missingId;
      }

      id = R.id.tv_trust_product;
      TextView tvTrustProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustProduct == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast requires the layout's top
      // element to be a ScrollView; any other root type throws ClassCastException.
      return new FragmentTrustOrderBinding((ScrollView) rootView, btnAddPaymentProof,
          btnAddQualityPhoto, btnSaveOrigin, btnSavePaymentStatus, containerPaymentProofs,
          containerQualityLogs, etAgreedPrice, etHarvestDate, etOriginNotes, etOriginZone,
          etPaymentNotes, etQualityNotes, etQuantity, etUnit, etVariety, spinnerPaymentStatus,
          tvQualityCount, tvTrustBatchId, tvTrustProduct);
    }
    // id is left at the value of the lookup that failed. getResourceName turns it into
    // package:type/entry form, such as mu.lakazagri:id/tv_quality_count, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
