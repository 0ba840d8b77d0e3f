/*
 * Binds the fragment_role_selection layout to two buttons and three text views, with a
 * ConstraintLayout expected at its top. The inflate methods create the view tree and hand it to
 * bind, which looks up all five ids and throws on the first absent one. An instance is only built
 * after every lookup succeeds, so each public field is non-null.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mu.lakazagri.R;

public final class FragmentRoleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuyer;

  @NonNull
  public final MaterialButton btnFarmer;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private and filled by position from bind. note, subtitle and title are all TextView, so their
   * order in that call is not checked by the compiler.
   */
  private FragmentRoleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuyer, @NonNull MaterialButton btnFarmer, @NonNull TextView note,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBuyer = btnBuyer;
    this.btnFarmer = btnFarmer;
    this.note = note;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own top view. parent, if given,
    // only supplies layout parameters, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_role_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleSelectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A missing view breaks out of this block, skipping the return, so the lines after it run only
    // on failure.
    missingId: {
      id = R.id.btn_buyer;
      MaterialButton btnBuyer = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyer == null) {
        break missingId;
      }

      id = R.id.btn_farmer;
      MaterialButton btnFarmer = ViewBindings.findChildViewById(rootView, id);
      if (btnFarmer == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentRoleSelectionBinding((ConstraintLayout) rootView, btnBuyer, btnFarmer,
          note, subtitle, title);
    }
    // id still holds the failed lookup. If btn_farmer and note were both absent, only btn_farmer
    // would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
