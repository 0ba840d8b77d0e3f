/*
 * Binds the fragment_activity layout, a ConstraintLayout root holding a MaterialCardView, a
 * RecyclerView and two TextViews, to final typed fields. inflate builds the tree and passes it to
 * bind. bind fetches the four children in order and either throws naming the first missing id or
 * returns a binding whose getRoot yields the ConstraintLayout.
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

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView emptyState;

  @NonNull
  public final RecyclerView recyclerMatches;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emptyState, @NonNull RecyclerView recyclerMatches,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerMatches = recyclerMatches;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the return value stays this layout's root rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // empty_state is checked first and tv_title last, so if both empty_state and tv_title are
    // absent, only empty_state appears in the exception.
    missingId: {
      id = R.id.empty_state;
      MaterialCardView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recycler_matches;
      RecyclerView recyclerMatches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMatches == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // every child was found.
      return new FragmentActivityBinding((ConstraintLayout) rootView, emptyState, recyclerMatches,
          tvSubtitle, tvTitle);
    }
    // The id left from the last lookup becomes a full resource name such as
    // package:id/recycler_matches for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
