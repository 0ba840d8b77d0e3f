/*
 * Binds the fragment_registration layout to typed fields: five buttons, six text inputs with their
 * six wrapping layouts, five text views and two row layouts. Callers get an instance from inflate,
 * which inflates the layout and hands it to bind, or from bind with a view they already hold. bind
 * checks the 24 ids one after another and stops at the first one that is absent. It builds the
 * object only when all of them are found, so code using the public fields never needs a null
 * check. getRoot returns the NestedScrollView that the layout's top view must be.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnRoleAdmin;

  @NonNull
  public final MaterialButton btnRoleBuyer;

  @NonNull
  public final MaterialButton btnRoleFarmer;

  @NonNull
  public final MaterialButton btnRoleVerifier;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etDistrict;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etOrganization;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView roleLabel;

  @NonNull
  public final LinearLayout roleRow1;

  @NonNull
  public final LinearLayout roleRow2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilOrganization;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView title;

  /**
   * Takes the root plus 24 views by position. Several types repeat: six TextInputEditText, six
   * TextInputLayout, five TextView and five MaterialButton. A misordered argument in bind would
   * therefore compile and quietly bind the wrong widget. Being private, this constructor is
   * reached only from bind, after every argument has been checked for null.
   */
  private FragmentRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnRegister, @NonNull MaterialButton btnRoleAdmin,
      @NonNull MaterialButton btnRoleBuyer, @NonNull MaterialButton btnRoleFarmer,
      @NonNull MaterialButton btnRoleVerifier, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etDistrict, @NonNull TextInputEditText etFullName,
      @NonNull TextInputEditText etOrganization, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhone, @NonNull TextView helpText, @NonNull TextView note,
      @NonNull TextView roleLabel, @NonNull LinearLayout roleRow1, @NonNull LinearLayout roleRow2,
      @NonNull TextView subtitle, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilDistrict, @NonNull TextInputLayout tilFullName,
      @NonNull TextInputLayout tilOrganization, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhone, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnRoleAdmin = btnRoleAdmin;
    this.btnRoleBuyer = btnRoleBuyer;
    this.btnRoleFarmer = btnRoleFarmer;
    this.btnRoleVerifier = btnRoleVerifier;
    this.etConfirmPassword = etConfirmPassword;
    this.etDistrict = etDistrict;
    this.etFullName = etFullName;
    this.etOrganization = etOrganization;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.helpText = helpText;
    this.note = note;
    this.roleLabel = roleLabel;
    this.roleRow1 = roleRow1;
    this.roleRow2 = roleRow2;
    this.subtitle = subtitle;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilDistrict = tilDistrict;
    this.tilFullName = tilFullName;
    this.tilOrganization = tilOrganization;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not turned into layout parameters
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can build layout
    // parameters from it. Attaching is done by the branch below instead, so inflate always returns
    // the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but with attachToParent true a null parent makes this
      // call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The labelled block turns each failed lookup into a jump past the return. Code after the
    // block therefore runs only when a view is missing, and id still holds the id that failed.
    missingId: {
      id = R.id.btn_register;
      // findChildViewById's result type is taken from this assignment. A view of another class
      // under this id fails here with ClassCastException instead of reaching the missing-view
      // report.
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_role_admin;
      MaterialButton btnRoleAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnRoleAdmin == null) {
        break missingId;
      }

      id = R.id.btn_role_buyer;
      MaterialButton btnRoleBuyer = ViewBindings.findChildViewById(rootView, id);
      if (btnRoleBuyer == null) {
        break missingId;
      }

      id = R.id.btn_role_farmer;
      MaterialButton btnRoleFarmer = ViewBindings.findChildViewById(rootView, id);
      if (btnRoleFarmer == null) {
        break missingId;
      }

      id = R.id.btn_role_verifier;
      MaterialButton btnRoleVerifier = ViewBindings.findChildViewById(rootView, id);
      if (btnRoleVerifier == null) {
        break missingId;
      }

      // The edit texts are looked up here, before their wrappers under the til_ ids further down.
      // The order matters only for which id is reported when several are absent.
      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_district;
      TextInputEditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_organization;
      TextInputEditText etOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etOrganization == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.role_label;
      TextView roleLabel = ViewBindings.findChildViewById(rootView, id);
      if (roleLabel == null) {
        break missingId;
      }

      // Both rows are typed as LinearLayout. A layout that puts another ViewGroup under role_row_1
      // or role_row_2 fails at this assignment.
      id = R.id.role_row_1;
      LinearLayout roleRow1 = ViewBindings.findChildViewById(rootView, id);
      if (roleRow1 == null) {
        break missingId;
      }

      id = R.id.role_row_2;
      LinearLayout roleRow2 = ViewBindings.findChildViewById(rootView, id);
      if (roleRow2 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_district;
      TextInputLayout tilDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tilDistrict == null) {
        break missingId;
      }

      id = R.id.til_full_name;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.til_organization;
      TextInputLayout tilOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tilOrganization == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a NestedScrollView,
      // even when all 24 ids were found.
      return new FragmentRegistrationBinding((NestedScrollView) rootView, btnRegister,
          btnRoleAdmin, btnRoleBuyer, btnRoleFarmer, btnRoleVerifier, etConfirmPassword, etDistrict,
          etFullName, etOrganization, etPassword, etPhone, helpText, note, roleLabel, roleRow1,
          roleRow2, subtitle, tilConfirmPassword, tilDistrict, tilFullName, tilOrganization,
          tilPassword, tilPhone, title);
    }
    // Only the first absent id is reported. If et_phone and title were both missing, the message
    // would name et_phone, in the full form that getResourceName gives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
