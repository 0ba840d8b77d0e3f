/*
 * Gives typed access to the views of the fragment_group_selection layout through public final
 * fields. The inflate overloads build the view tree, and bind finds six required children, casts
 * the root to LinearLayout and builds the instance. After construction, every field refers to a
 * view under the same root that getRoot returns. A layout missing any of the six IDs makes bind
 * throw instead of returning a partial binding.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mu.lakazagri.R;

public final class FragmentGroupSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetryGroups;

  @NonNull
  public final ProgressBar progressGroups;

  @NonNull
  public final RecyclerView recyclerGroups;

  @NonNull
  public final TextView tvGroupError;

  @NonNull
  public final TextView tvGroupSubtitle;

  @NonNull
  public final TextView tvGroupTitle;

  private FragmentGroupSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetryGroups, @NonNull ProgressBar progressGroups,
      @NonNull RecyclerView recyclerGroups, @NonNull TextView tvGroupError,
      @NonNull TextView tvGroupSubtitle, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.btnRetryGroups = btnRetryGroups;
    this.progressGroups = progressGroups;
    this.recyclerGroups = recyclerGroups;
    this.tvGroupError = tvGroupError;
    this.tvGroupSubtitle = tvGroupSubtitle;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false even when attaching, so the returned view is the layout root. Layout
    // params still come from the parent, and the root is added to it only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.fragment_group_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_retry_groups;
      // Lookups start at the retry button and run in a fixed order. When several IDs are absent,
      // the earliest in this order is the one reported.
      MaterialButton btnRetryGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryGroups == null) {
        break missingId;
      }

      id = R.id.progress_groups;
      ProgressBar progressGroups = ViewBindings.findChildViewById(rootView, id);
      if (progressGroups == null) {
        break missingId;
      }

      id = R.id.recycler_groups;
      RecyclerView recyclerGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroups == null) {
        break missingId;
      }

      id = R.id.tv_group_error;
      TextView tvGroupError = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupError == null) {
        break missingId;
      }

      id = R.id.tv_group_subtitle;
      TextView tvGroupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The seven arguments are the root plus the six views found above, in the order the
      // constructor declares them. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentGroupSelectionBinding((LinearLayout) rootView, btnRetryGroups,
          progressGroups, recyclerGroups, tvGroupError, tvGroupSubtitle, tvGroupTitle);
    }
    // id was last set before the failed lookup. For example, if the progress bar and error text
    // are both missing, progress_groups is named, because the break happens there before
    // tv_group_error is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
