/*
 * Binds the fragment_my_demand layout to four typed children and its ConstraintLayout root.
 * inflate loads the layout unattached, optionally adds it to parent, then calls bind. bind checks
 * each child id in turn and either builds the binding or throws a NullPointerException naming the
 * first id not found.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mu.lakazagri.R;

public final class FragmentMyDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView emptyState;

  @NonNull
  public final RecyclerView recyclerMyDemands;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentMyDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emptyState, @NonNull RecyclerView recyclerMyDemands,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerMyDemands = recyclerMyDemands;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind
    // expects, rather than parent.
    View root = inflater.inflate(R.layout.fragment_my_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDemandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor call, so an instance exists only when all four
    // lookups return views.
    missingId: {
      // Lookup order decides which id is reported when several are missing; empty_state is checked
      // first.
      id = R.id.empty_state;
      MaterialCardView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recycler_my_demands;
      RecyclerView recyclerMyDemands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyDemands == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentMyDemandBinding((ConstraintLayout) rootView, emptyState, recyclerMyDemands,
          tvSubtitle, tvTitle);
    }
    // Example: if recycler_my_demands is absent, the break happens with id set to
    // R.id.recycler_my_demands, and that name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
