/*
 * Binds one row of the item_admin_user layout: a MaterialCardView root holding a delete button and
 * three text views for name, phone and meta details. inflate builds the row and passes its root to
 * bind, which resolves the four ids in order and throws NullPointerException naming the first one
 * that is missing. Every field of a returned binding is non-null and never reassigned.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mu.lakazagri.R;

public final class ItemAdminUserBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as MaterialCardView, so card methods can be used without
   * a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAdminUserDelete;

  @NonNull
  public final TextView tvAdminUserMeta;

  @NonNull
  public final TextView tvAdminUserName;

  @NonNull
  public final TextView tvAdminUserPhone;

  /**
   * Private so instances exist only after bind has found all four views.
   */
  private ItemAdminUserBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAdminUserDelete, @NonNull TextView tvAdminUserMeta,
      @NonNull TextView tvAdminUserName, @NonNull TextView tvAdminUserPhone) {
    this.rootView = rootView;
    this.btnAdminUserDelete = btnAdminUserDelete;
    this.tvAdminUserMeta = tvAdminUserMeta;
    this.tvAdminUserName = tvAdminUserName;
    this.tvAdminUserPhone = tvAdminUserPhone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row gets LayoutParams built from parent but stays
   * detached, which suits containers that add child views themselves. Passing true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ItemAdminUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_admin_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_admin_user_delete first and tv_admin_user_phone last. When several ids are missing,
   * the exception names the earliest one in that order.
   */
  @NonNull
  public static ItemAdminUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_admin_user_delete;
      MaterialButton btnAdminUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminUserDelete == null) {
        break missingId;
      }

      id = R.id.tv_admin_user_meta;
      TextView tvAdminUserMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminUserMeta == null) {
        break missingId;
      }

      id = R.id.tv_admin_user_name;
      TextView tvAdminUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminUserName == null) {
        break missingId;
      }

      id = R.id.tv_admin_user_phone;
      TextView tvAdminUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminUserPhone == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must be a MaterialCardView for
      // the cast to succeed.
      return new ItemAdminUserBinding((MaterialCardView) rootView, btnAdminUserDelete,
          tvAdminUserMeta, tvAdminUserName, tvAdminUserPhone);
    }
    // id holds the id of the failed lookup; for a missing phone view, the message ends with
    // mu.lakazagri:id/tv_admin_user_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
