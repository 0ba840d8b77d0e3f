/*
 * Gives typed access to the views of the fragment_demand layout so callers skip their own ID
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind finds the four
 * required children, casts the root to ConstraintLayout and builds the instance. bind can also be
 * called directly on a view that is already inflated.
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

public final class FragmentDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView emptyState;

  @NonNull
  public final RecyclerView recyclerDemands;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emptyState, @NonNull RecyclerView recyclerDemands,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerDemands = recyclerDemands;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to inflate is always false, so inflate returns the layout's own root rather
    // than the parent. The parent still supplies layout params, and addView attaches the root by
    // hand when asked.
    View root = inflater.inflate(R.layout.fragment_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.empty_state;
      // findChildViewById searches the root's children and their subtrees, not the root itself. It
      // returns null when nothing matches, which leads to the break.
      MaterialCardView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recycler_demands;
      RecyclerView recyclerDemands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDemands == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentDemandBinding((ConstraintLayout) rootView, emptyState, recyclerDemands,
          tvSubtitle, tvTitle);
    }
    // Reached only through a break, so id still holds the failing ID. If empty_state is found but
    // recycler_demands is not, the message names recycler_demands.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
