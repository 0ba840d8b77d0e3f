/*
 * Binds the fragment_my_availability layout to typed fields. inflate loads the layout and passes
 * its root to bind, which finds seven required children by id and builds the binding only when all
 * are present. The first child not found stops bind with a NullPointerException carrying that id's
 * resource name, so no partly filled binding exists. The root is a ConstraintLayout returned by
 * getRoot.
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

public final class FragmentMyAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardVerificationHint;

  /**
   * emptyState is a card, not a plain view. It and recyclerMyAvailability are both always bound,
   * and this class sets no visibility on either.
   */
  @NonNull
  public final MaterialCardView emptyState;

  @NonNull
  public final RecyclerView recyclerMyAvailability;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerificationDesc;

  @NonNull
  public final TextView tvVerificationTitle;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private FragmentMyAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardVerificationHint, @NonNull MaterialCardView emptyState,
      @NonNull RecyclerView recyclerMyAvailability, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvVerificationDesc,
      @NonNull TextView tvVerificationTitle) {
    this.rootView = rootView;
    this.cardVerificationHint = cardVerificationHint;
    this.emptyState = emptyState;
    this.recyclerMyAvailability = recyclerMyAvailability;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvVerificationDesc = tvVerificationDesc;
    this.tvVerificationTitle = tvVerificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the root passed to bind is the layout's own
    // top view and never the parent.
    View root = inflater.inflate(R.layout.fragment_my_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAvailabilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block to the error path; falling through to the return
    // needs all seven views.
    missingId: {
      // id tracks the lookup in progress, which is the value the error path reports.
      id = R.id.card_verification_hint;
      MaterialCardView cardVerificationHint = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationHint == null) {
        break missingId;
      }

      id = R.id.empty_state;
      MaterialCardView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recycler_my_availability;
      RecyclerView recyclerMyAvailability = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyAvailability == null) {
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

      id = R.id.tv_verification_desc;
      TextView tvVerificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDesc == null) {
        break missingId;
      }

      id = R.id.tv_verification_title;
      TextView tvVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with
      // ClassCastException.
      return new FragmentMyAvailabilityBinding((ConstraintLayout) rootView, cardVerificationHint,
          emptyState, recyclerMyAvailability, tvSubtitle, tvTitle, tvVerificationDesc,
          tvVerificationTitle);
    }
    // Example: if tv_title is missing, id still equals R.id.tv_title and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
