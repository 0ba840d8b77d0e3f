/*
 * Gives typed access to the views of the fragment_login layout, whose root is a NestedScrollView.
 * The inflate overloads create the tree and hand the returned root to bind. bind looks up eighteen
 * required views, from the two action buttons through the role buttons, text fields, language
 * spinner and labels. It then casts the root and passes nineteen views to the private constructor.
 * If any lookup fails, bind throws and no binding is created, so a caller never sees a partly
 * filled one.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnNewProfile;

  /**
   * The four role buttons are separate fields next to roleRow1 and roleRow2. They are looked up by
   * their own IDs rather than through the rows.
   */
  @NonNull
  public final MaterialButton btnRoleAdmin;

  @NonNull
  public final MaterialButton btnRoleBuyer;

  @NonNull
  public final MaterialButton btnRoleFarmer;

  @NonNull
  public final MaterialButton btnRoleVerifier;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout roleRow1;

  @NonNull
  public final LinearLayout roleRow2;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final TextView subtitle;

  /**
   * tilPassword and tilPhone are TextInputLayout containers, separate from the etPassword and
   * etPhone TextInputEditText fields. Each pair is looked up by two distinct IDs.
   */
  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLanguageLabel;

  @NonNull
  public final TextView tvRoleLabel;

  /**
   * Private, so bind is the only way to obtain an instance. It runs only after every argument has
   * been found non-null.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnNewProfile, @NonNull MaterialButton btnRoleAdmin,
      @NonNull MaterialButton btnRoleBuyer, @NonNull MaterialButton btnRoleFarmer,
      @NonNull MaterialButton btnRoleVerifier, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhone, @NonNull TextView note, @NonNull LinearLayout roleRow1,
      @NonNull LinearLayout roleRow2, @NonNull Spinner spinnerLanguage, @NonNull TextView subtitle,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPhone,
      @NonNull TextView title, @NonNull TextView tvLanguageLabel, @NonNull TextView tvRoleLabel) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNewProfile = btnNewProfile;
    this.btnRoleAdmin = btnRoleAdmin;
    this.btnRoleBuyer = btnRoleBuyer;
    this.btnRoleFarmer = btnRoleFarmer;
    this.btnRoleVerifier = btnRoleVerifier;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.note = note;
    this.roleRow1 = roleRow1;
    this.roleRow2 = roleRow2;
    this.spinnerLanguage = spinnerLanguage;
    this.subtitle = subtitle;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.title = title;
    this.tvLanguageLabel = tvLanguageLabel;
    this.tvRoleLabel = tvRoleLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root has no parent-derived layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the result is the layout root, which bind then casts.
    // When attachToParent is set, addView attaches it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches under the root's children, skipping the root, and returns null
      // if nothing has the ID.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_new_profile;
      MaterialButton btnNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnNewProfile == null) {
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

      // The text inputs are checked after all six buttons. If btn_role_buyer and et_phone are both
      // missing, btn_role_buyer is reported and et_phone is never tried.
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

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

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

      id = R.id.spinner_language;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      // R.id.title is the same ID the home binding looks up. The search here is limited to this
      // root, so there is no clash.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_language_label;
      TextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLabel == null) {
        break missingId;
      }

      id = R.id.tv_role_label;
      TextView tvRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleLabel == null) {
        break missingId;
      }

      // The nineteen arguments match the constructor's parameter order exactly. Several neighbours
      // share a type, such as the MaterialButtons or the TextViews, so a reordering would compile
      // yet attach views to the wrong fields. The cast throws ClassCastException for a root of
      // another type.
      return new FragmentLoginBinding((NestedScrollView) rootView, btnLogin, btnNewProfile,
          btnRoleAdmin, btnRoleBuyer, btnRoleFarmer, btnRoleVerifier, etPassword, etPhone, note,
          roleRow1, roleRow2, spinnerLanguage, subtitle, tilPassword, tilPhone, title,
          tvLanguageLabel, tvRoleLabel);
    }
    // Only a break reaches here, with id left at the failed lookup. getResourceName turns that
    // integer into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
