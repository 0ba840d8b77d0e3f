/*
 * Binds the fragment_admin layout, a FrameLayout root over fourteen child views that include two
 * container panels, a progress bar, four buttons, four text inputs and a user list, to final typed
 * fields. inflate builds the tree and forwards it to bind. bind requires every child, both panels
 * included, to be present in the same tree, and throws on the first one it cannot find. The
 * resulting binding holds direct references, so callers toggle panels and read inputs through its
 * fields.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mu.lakazagri.R;

public final class FragmentAdminBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout, so callers get the concrete root type
   * without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both panels are required fields, so the layout must always contain the console panel and the
   * login panel together, whichever one is shown.
   */
  @NonNull
  public final NestedScrollView adminConsolePanel;

  @NonNull
  public final LinearLayout adminLoginPanel;

  @NonNull
  public final ProgressBar adminProgress;

  @NonNull
  public final MaterialButton btnAdminBroadcast;

  @NonNull
  public final MaterialButton btnAdminLogin;

  @NonNull
  public final MaterialButton btnAdminLogout;

  @NonNull
  public final MaterialButton btnAdminSearch;

  @NonNull
  public final EditText etAdminBroadcastBody;

  @NonNull
  public final EditText etAdminBroadcastTitle;

  @NonNull
  public final EditText etAdminPassword;

  @NonNull
  public final EditText etAdminSearch;

  @NonNull
  public final RecyclerView recyclerAdminUsers;

  @NonNull
  public final TextView tvAdminError;

  @NonNull
  public final TextView tvAdminStats;

  /**
   * Only bind calls this, and only after every lookup succeeds, so each stored reference is
   * non-null.
   */
  private FragmentAdminBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView adminConsolePanel, @NonNull LinearLayout adminLoginPanel,
      @NonNull ProgressBar adminProgress, @NonNull MaterialButton btnAdminBroadcast,
      @NonNull MaterialButton btnAdminLogin, @NonNull MaterialButton btnAdminLogout,
      @NonNull MaterialButton btnAdminSearch, @NonNull EditText etAdminBroadcastBody,
      @NonNull EditText etAdminBroadcastTitle, @NonNull EditText etAdminPassword,
      @NonNull EditText etAdminSearch, @NonNull RecyclerView recyclerAdminUsers,
      @NonNull TextView tvAdminError, @NonNull TextView tvAdminStats) {
    this.rootView = rootView;
    this.adminConsolePanel = adminConsolePanel;
    this.adminLoginPanel = adminLoginPanel;
    this.adminProgress = adminProgress;
    this.btnAdminBroadcast = btnAdminBroadcast;
    this.btnAdminLogin = btnAdminLogin;
    this.btnAdminLogout = btnAdminLogout;
    this.btnAdminSearch = btnAdminSearch;
    this.etAdminBroadcastBody = etAdminBroadcastBody;
    this.etAdminBroadcastTitle = etAdminBroadcastTitle;
    this.etAdminPassword = etAdminPassword;
    this.etAdminSearch = etAdminSearch;
    this.recyclerAdminUsers = recyclerAdminUsers;
    this.tvAdminError = tvAdminError;
    this.tvAdminStats = tvAdminStats;
  }

  /**
   * Returns the FrameLayout given to bind, which a fragment would typically return as its content
   * view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container and no attach; the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root pointing at the fragment_admin
    // root and not at parent, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.fragment_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been attached to parent.
    return bind(root);
  }

  /**
   * The view passed in must be the FrameLayout root of this layout; otherwise the final cast fails
   * even when all fourteen lookups succeed.
   */
  @NonNull
  public static FragmentAdminBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Thirteen breaks lead out of this block, one per lookup after the first. The order is
    // alphabetical by field, so a layout lacking both admin_progress and tv_admin_stats reports
    // admin_progress.
    missingId: {
      id = R.id.admin_console_panel;
      NestedScrollView adminConsolePanel = ViewBindings.findChildViewById(rootView, id);
      if (adminConsolePanel == null) {
        break missingId;
      }

      id = R.id.admin_login_panel;
      LinearLayout adminLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (adminLoginPanel == null) {
        break missingId;
      }

      id = R.id.admin_progress;
      ProgressBar adminProgress = ViewBindings.findChildViewById(rootView, id);
      if (adminProgress == null) {
        break missingId;
      }

      id = R.id.btn_admin_broadcast;
      MaterialButton btnAdminBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminBroadcast == null) {
        break missingId;
      }

      id = R.id.btn_admin_login;
      MaterialButton btnAdminLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminLogin == null) {
        break missingId;
      }

      id = R.id.btn_admin_logout;
      MaterialButton btnAdminLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminLogout == null) {
        break missingId;
      }

      id = R.id.btn_admin_search;
      MaterialButton btnAdminSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminSearch == null) {
        break missingId;
      }

      id = R.id.et_admin_broadcast_body;
      EditText etAdminBroadcastBody = ViewBindings.findChildViewById(rootView, id);
      if (etAdminBroadcastBody == null) {
        break missingId;
      }

      id = R.id.et_admin_broadcast_title;
      EditText etAdminBroadcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAdminBroadcastTitle == null) {
        break missingId;
      }

      id = R.id.et_admin_password;
      EditText etAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAdminPassword == null) {
        break missingId;
      }

      id = R.id.et_admin_search;
      EditText etAdminSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAdminSearch == null) {
        break missingId;
      }

      id = R.id.recycler_admin_users;
      RecyclerView recyclerAdminUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdminUsers == null) {
        break missingId;
      }

      id = R.id.tv_admin_error;
      TextView tvAdminError = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminError == null) {
        break missingId;
      }

      id = R.id.tv_admin_stats;
      TextView tvAdminStats = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminStats == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of another type throws ClassCastException
      // here.
      return new FragmentAdminBinding((FrameLayout) rootView, adminConsolePanel, adminLoginPanel,
          adminProgress, btnAdminBroadcast, btnAdminLogin, btnAdminLogout, btnAdminSearch,
          etAdminBroadcastBody, etAdminBroadcastTitle, etAdminPassword, etAdminSearch,
          recyclerAdminUsers, tvAdminError, tvAdminStats);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a name such as
    // package:id/et_admin_password for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
