/*
 * Holds direct references to the views of the fragment_sustainability_log layout so the screen can
 * read and fill its form without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up all seventeen child views by id and stops at the first
 * one that is absent, throwing NullPointerException with that id's resource name. An instance is
 * only created after every lookup has succeeded, so each public field is non-null and fixed for
 * the life of the binding. The layout root must be a NestedScrollView, or the cast in bind fails.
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

public final class FragmentSustainabilityLogBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final MaterialButton btnSaveLog;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextInputEditText etPesticide;

  @NonNull
  public final TextInputEditText etPractices;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextView labelCategory;

  @NonNull
  public final TextView labelProduct;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerProduct;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final TextInputLayout tilPesticide;

  @NonNull
  public final TextInputLayout tilPractices;

  @NonNull
  public final TextInputLayout tilQuantity;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind, called directly or through inflate, is the only way to get an instance;
   * that keeps the promise that no argument is null.
   */
  private FragmentSustainabilityLogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSaveLog, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etNotes, @NonNull TextInputEditText etPesticide,
      @NonNull TextInputEditText etPractices, @NonNull TextInputEditText etQuantity,
      @NonNull TextView labelCategory, @NonNull TextView labelProduct,
      @NonNull Spinner spinnerCategory, @NonNull Spinner spinnerProduct,
      @NonNull TextView subtitle, @NonNull TextInputLayout tilDate,
      @NonNull TextInputLayout tilNotes, @NonNull TextInputLayout tilPesticide,
      @NonNull TextInputLayout tilPractices, @NonNull TextInputLayout tilQuantity,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSaveLog = btnSaveLog;
    this.etDate = etDate;
    this.etNotes = etNotes;
    this.etPesticide = etPesticide;
    this.etPractices = etPractices;
    this.etQuantity = etQuantity;
    this.labelCategory = labelCategory;
    this.labelProduct = labelProduct;
    this.spinnerCategory = spinnerCategory;
    this.spinnerProduct = spinnerProduct;
    this.subtitle = subtitle;
    this.tilDate = tilDate;
    this.tilNotes = tilNotes;
    this.tilPesticide = tilPesticide;
    this.tilPractices = tilPractices;
    this.tilQuantity = tilQuantity;
    this.title = title;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root get no LayoutParams from a
   * container, and the root stays detached until the caller places it.
   */
  @NonNull
  public static FragmentSustainabilityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets it build LayoutParams from parent
   * and still return the layout's own root, which bind casts. attachToParent true requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentSustainabilityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sustainability_log, parent, false);
    // Attaching by hand after inflation keeps root as the returned view; if the inflater attached
    // it, the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all seventeen ids are found beneath rootView. The checks run in the order
   * below, so when several views are absent the earliest one is reported; for example, missing
   * both et_notes and title reports et_notes.
   */
  @NonNull
  public static FragmentSustainabilityLogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_save_log;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result is assigned straight to the declared type, so a view of some other class with
      // this id fails with ClassCastException.
      MaterialButton btnSaveLog = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLog == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_notes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_pesticide;
      TextInputEditText etPesticide = ViewBindings.findChildViewById(rootView, id);
      if (etPesticide == null) {
        break missingId;
      }

      id = R.id.et_practices;
      TextInputEditText etPractices = ViewBindings.findChildViewById(rootView, id);
      if (etPractices == null) {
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.til_date;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.til_notes;
      TextInputLayout tilNotes = ViewBindings.findChildViewById(rootView, id);
      if (tilNotes == null) {
        break missingId;
      }

      id = R.id.til_pesticide;
      TextInputLayout tilPesticide = ViewBindings.findChildViewById(rootView, id);
      if (tilPesticide == null) {
        break missingId;
      }

      id = R.id.til_practices;
      TextInputLayout tilPractices = ViewBindings.findChildViewById(rootView, id);
      if (tilPractices == null) {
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

      // Reached only after every lookup has returned a view. The cast assumes the layout's top
      // element is a NestedScrollView.
      return new FragmentSustainabilityLogBinding((NestedScrollView) rootView, btnSaveLog, etDate,
          etNotes, etPesticide, etPractices, etQuantity, labelCategory, labelProduct,
          spinnerCategory, spinnerProduct, subtitle, tilDate, tilNotes, tilPesticide, tilPractices,
          tilQuantity, title);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into package:type/entry form, such as mu.lakazagri:id/til_quantity, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
