/*
 * Gives typed, direct access to the views of the fragment_post_availability layout so callers need
 * not look each one up by ID. A caller gets an instance through inflate, which inflates the layout
 * and passes its root to bind, or calls bind directly on a root that is already inflated. bind
 * resolves twenty-two child views by resource ID and builds the object only when every one of them
 * is found; otherwise it throws and names the first ID that could not be found. All fields are
 * final, so an instance belongs to one view tree and must be rebuilt whenever the layout is
 * inflated again.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.lakazagri.R;

/**
 * View binding class for layout fragment_post_availability.
 */
public final class FragmentPostAvailabilityBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and read through getRoot, whose override narrows the
   * ViewBinding return type from View to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field from here on is non-null on a constructed instance, because bind calls
   * the constructor only after all of its lookups have returned a view.
   */
  @NonNull
  public final MaterialButton btnSaveDraft;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etAvailableFrom;

  @NonNull
  public final TextInputEditText etAvailableTo;

  @NonNull
  public final TextInputEditText etCustomProduct;

  @NonNull
  public final TextInputEditText etDistrict;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextView labelCategory;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerProduct;

  @NonNull
  public final Spinner spinnerUnit;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout tilAvailableFrom;

  @NonNull
  public final TextInputLayout tilAvailableTo;

  @NonNull
  public final TextInputLayout tilCustomProduct;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final TextInputLayout tilQuantity;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelectedProduct;

  @NonNull
  public final TextView tvSelectedUnit;

  /**
   * Private, so bind is the only way to create an instance; the constructor only stores views that
   * bind has already checked and does no checking of its own.
   */
  private FragmentPostAvailabilityBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSaveDraft, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etAvailableFrom, @NonNull TextInputEditText etAvailableTo,
      @NonNull TextInputEditText etCustomProduct, @NonNull TextInputEditText etDistrict,
      @NonNull TextInputEditText etNotes, @NonNull TextInputEditText etQuantity,
      @NonNull TextView labelCategory, @NonNull Spinner spinnerCategory,
      @NonNull Spinner spinnerProduct, @NonNull Spinner spinnerUnit, @NonNull TextView subtitle,
      @NonNull TextInputLayout tilAvailableFrom, @NonNull TextInputLayout tilAvailableTo,
      @NonNull TextInputLayout tilCustomProduct, @NonNull TextInputLayout tilDistrict,
      @NonNull TextInputLayout tilNotes, @NonNull TextInputLayout tilQuantity,
      @NonNull TextView title, @NonNull TextView tvSelectedProduct,
      @NonNull TextView tvSelectedUnit) {
    this.rootView = rootView;
    this.btnSaveDraft = btnSaveDraft;
    this.btnSubmit = btnSubmit;
    this.etAvailableFrom = etAvailableFrom;
    this.etAvailableTo = etAvailableTo;
    this.etCustomProduct = etCustomProduct;
    this.etDistrict = etDistrict;
    this.etNotes = etNotes;
    this.etQuantity = etQuantity;
    this.labelCategory = labelCategory;
    this.spinnerCategory = spinnerCategory;
    this.spinnerProduct = spinnerProduct;
    this.spinnerUnit = spinnerUnit;
    this.subtitle = subtitle;
    this.tilAvailableFrom = tilAvailableFrom;
    this.tilAvailableTo = tilAvailableTo;
    this.tilCustomProduct = tilCustomProduct;
    this.tilDistrict = tilDistrict;
    this.tilNotes = tilNotes;
    this.tilQuantity = tilQuantity;
    this.title = title;
    this.tvSelectedProduct = tvSelectedProduct;
    this.tvSelectedUnit = tvSelectedUnit;
  }

  /**
   * Returns the same scroll view that was handed to bind, so a caller that places this view in a
   * container gets the whole layout with it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element have no container to
   * resolve against; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentPostAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build layout parameters, and inflation always
   * runs detached; attaching happens afterwards through addView. This order makes bind receive the
   * layout root, which the inflater would not return if it attached the view itself (it returns
   * the parent then). When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentPostAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree contains these IDs, whether it came from inflate or was inflated
   * elsewhere; the root itself must be a NestedScrollView or the cast before the constructor
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentPostAvailabilityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and leaving
    // id set to the ID that failed. Lookups run in field order, so if both et_notes and title are
    // absent the message names et_notes, because it is checked first.
    missingId: {
      id = R.id.btn_save_draft;
      // findChildViewById searches the views below rootView for this ID and returns null when none
      // carries it.
      MaterialButton btnSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_available_from;
      TextInputEditText etAvailableFrom = ViewBindings.findChildViewById(rootView, id);
      if (etAvailableFrom == null) {
        break missingId;
      }

      id = R.id.et_available_to;
      TextInputEditText etAvailableTo = ViewBindings.findChildViewById(rootView, id);
      if (etAvailableTo == null) {
        break missingId;
      }

      id = R.id.et_custom_product;
      TextInputEditText etCustomProduct = ViewBindings.findChildViewById(rootView, id);
      if (etCustomProduct == null) {
        break missingId;
      }

      id = R.id.et_district;
      TextInputEditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_notes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.label_category;
      TextView labelCategory = ViewBindings.findChildViewById(rootView, id);
      if (labelCategory == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_product;
      Spinner spinnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProduct == null) {
        break missingId;
      }

      id = R.id.spinner_unit;
      Spinner spinnerUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnit == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.til_available_from;
      TextInputLayout tilAvailableFrom = ViewBindings.findChildViewById(rootView, id);
      if (tilAvailableFrom == null) {
        break missingId;
      }

      id = R.id.til_available_to;
      TextInputLayout tilAvailableTo = ViewBindings.findChildViewById(rootView, id);
      if (tilAvailableTo == null) {
        break missingId;
      }

      id = R.id.til_custom_product;
      TextInputLayout tilCustomProduct = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomProduct == null) {
        break missingId;
      }

      id = R.id.til_district;
      TextInputLayout tilDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tilDistrict == null) {
        break missingId;
      }

      id = R.id.til_notes;
      TextInputLayout tilNotes = ViewBindings.findChildViewById(rootView, id);
      if (tilNotes == null) {
        break missingId;
      }

      id = R.id.til_quantity;
      TextInputLayout tilQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tilQuantity == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_selected_product;
      TextView tvSelectedProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedProduct == null) {
        break missingId;
      }

      id = R.id.tv_selected_unit;
      TextView tvSelectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUnit == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded, so no argument here can be null.
      return new FragmentPostAvailabilityBinding((NestedScrollView) rootView, btnSaveDraft,
          btnSubmit, etAvailableFrom, etAvailableTo, etCustomProduct, etDistrict, etNotes,
          etQuantity, labelCategory, spinnerCategory, spinnerProduct, spinnerUnit, subtitle,
          tilAvailableFrom, tilAvailableTo, tilCustomProduct, tilDistrict, tilNotes, tilQuantity,
          title, tvSelectedProduct, tvSelectedUnit);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the error
    // shows something like a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partly filled binding keeps the non-null promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
