/*
 * Gives typed, direct access to the views of the fragment_post_demand layout, so screen code reads
 * its form widgets through fields instead of ID lookups. An instance comes from inflate, which
 * inflates the layout and then calls bind, or from bind alone on a root inflated elsewhere. bind
 * resolves twenty-four child views in a fixed order and constructs the object only when every
 * lookup succeeds; the first ID that cannot be found ends the process with an exception that names
 * it. Compared with the availability form, this layout has date fields named for needed-from and
 * needed-by, plus label views for product and unit that bind also requires.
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
 * View binding class for layout fragment_post_demand.
 */
public final class FragmentPostDemandBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * None of the public view fields can be null on an existing instance, because the private
   * constructor is reached only after bind found each of the views.
   */
  @NonNull
  public final MaterialButton btnSaveDraft;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etCustomProduct;

  @NonNull
  public final TextInputEditText etDistrict;

  @NonNull
  public final TextInputEditText etNeededBy;

  @NonNull
  public final TextInputEditText etNeededFrom;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextView labelCategory;

  @NonNull
  public final TextView labelProduct;

  @NonNull
  public final TextView labelUnit;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerProduct;

  @NonNull
  public final Spinner spinnerUnit;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout tilCustomProduct;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilNeededBy;

  @NonNull
  public final TextInputLayout tilNeededFrom;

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
   * Only bind calls this constructor, which stores the checked views without validating them
   * again; keeping it private stops callers from building an instance around null or mismatched
   * views.
   */
  private FragmentPostDemandBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSaveDraft, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etCustomProduct, @NonNull TextInputEditText etDistrict,
      @NonNull TextInputEditText etNeededBy, @NonNull TextInputEditText etNeededFrom,
      @NonNull TextInputEditText etNotes, @NonNull TextInputEditText etQuantity,
      @NonNull TextView labelCategory, @NonNull TextView labelProduct, @NonNull TextView labelUnit,
      @NonNull Spinner spinnerCategory, @NonNull Spinner spinnerProduct,
      @NonNull Spinner spinnerUnit, @NonNull TextView subtitle,
      @NonNull TextInputLayout tilCustomProduct, @NonNull TextInputLayout tilDistrict,
      @NonNull TextInputLayout tilNeededBy, @NonNull TextInputLayout tilNeededFrom,
      @NonNull TextInputLayout tilNotes, @NonNull TextInputLayout tilQuantity,
      @NonNull TextView title, @NonNull TextView tvSelectedProduct,
      @NonNull TextView tvSelectedUnit) {
    this.rootView = rootView;
    this.btnSaveDraft = btnSaveDraft;
    this.btnSubmit = btnSubmit;
    this.etCustomProduct = etCustomProduct;
    this.etDistrict = etDistrict;
    this.etNeededBy = etNeededBy;
    this.etNeededFrom = etNeededFrom;
    this.etNotes = etNotes;
    this.etQuantity = etQuantity;
    this.labelCategory = labelCategory;
    this.labelProduct = labelProduct;
    this.labelUnit = labelUnit;
    this.spinnerCategory = spinnerCategory;
    this.spinnerProduct = spinnerProduct;
    this.spinnerUnit = spinnerUnit;
    this.subtitle = subtitle;
    this.tilCustomProduct = tilCustomProduct;
    this.tilDistrict = tilDistrict;
    this.tilNeededBy = tilNeededBy;
    this.tilNeededFrom = tilNeededFrom;
    this.tilNotes = tilNotes;
    this.tilQuantity = tilQuantity;
    this.title = title;
    this.tvSelectedProduct = tvSelectedProduct;
    this.tvSelectedUnit = tvSelectedUnit;
  }

  /**
   * Returns the exact view that bind received, the same object on every call, for use as the
   * content view of the screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, which means layout_ attributes on the root element are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentPostDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, and the parent serves only to resolve the root's
   * layout parameters. Adding the view manually afterwards keeps the inflater's return value equal
   * to the layout root, which bind needs; inflating attached would return the parent instead.
   * attachToParent set to true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static FragmentPostDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these IDs. The root itself has to be a
   * NestedScrollView, otherwise the cast in the constructor call throws ClassCastException even
   * after every lookup succeeds.
   */
  @NonNull
  public static FragmentPostDemandBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup that comes back null breaks out of this labeled block, so control skips the
    // return and reaches the error path with id still set to the failing ID. Because checks follow
    // field order, a layout lacking both label_unit and tv_selected_unit reports label_unit.
    missingId: {
      id = R.id.btn_save_draft;
      // findChildViewById searches beneath rootView for a view with this ID and yields null if
      // none exists.
      MaterialButton btnSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.et_needed_by;
      TextInputEditText etNeededBy = ViewBindings.findChildViewById(rootView, id);
      if (etNeededBy == null) {
        break missingId;
      }

      id = R.id.et_needed_from;
      TextInputEditText etNeededFrom = ViewBindings.findChildViewById(rootView, id);
      if (etNeededFrom == null) {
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

      id = R.id.label_product;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.label_unit;
      TextView labelUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelUnit == null) {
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

      id = R.id.til_needed_by;
      TextInputLayout tilNeededBy = ViewBindings.findChildViewById(rootView, id);
      if (tilNeededBy == null) {
        break missingId;
      }

      id = R.id.til_needed_from;
      TextInputLayout tilNeededFrom = ViewBindings.findChildViewById(rootView, id);
      if (tilNeededFrom == null) {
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

      // Runs only once all twenty-four lookups have produced views, so every argument here is
      // non-null.
      return new FragmentPostDemandBinding((NestedScrollView) rootView, btnSaveDraft, btnSubmit,
          etCustomProduct, etDistrict, etNeededBy, etNeededFrom, etNotes, etQuantity, labelCategory,
          labelProduct, labelUnit, spinnerCategory, spinnerProduct, spinnerUnit, subtitle,
          tilCustomProduct, tilDistrict, tilNeededBy, tilNeededFrom, tilNotes, tilQuantity, title,
          tvSelectedProduct, tvSelectedUnit);
    }
    // Converts the failing integer ID into its package-qualified resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding keeps the non-null guarantee on the
    // fields intact.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
