/*
 * Binds the fragment_notification_history layout: a mark-all-read button, an empty-state card, a
 * list and a title, under a ConstraintLayout root. inflate produces the view tree and hands it to
 * bind. bind resolves each id in order and constructs the binding only once every child is found;
 * otherwise it throws a NullPointerException naming the missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mu.lakazagri.R;

public final class FragmentNotificationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the button reference is held; this class attaches no click handling.
   */
  @NonNull
  public final MaterialButton btnMarkAllRead;

  @NonNull
  public final MaterialCardView emptyState;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final TextView tvTitle;

  private FragmentNotificationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMarkAllRead, @NonNull MaterialCardView emptyState,
      @NonNull RecyclerView recyclerNotifications, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMarkAllRead = btnMarkAllRead;
    this.emptyState = emptyState;
    this.recyclerNotifications = recyclerNotifications;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; attachment, if requested,
    // is done by addView with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block on a null lookup skips construction and falls to the exception
    // below.
    missingId: {
      // id is updated before each lookup, so after a break it identifies the view that was not
      // found; btn_mark_all_read is checked first.
      id = R.id.btn_mark_all_read;
      MaterialButton btnMarkAllRead = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAllRead == null) {
        break missingId;
      }

      id = R.id.empty_state;
      MaterialCardView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recycler_notifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentNotificationHistoryBinding((ConstraintLayout) rootView, btnMarkAllRead,
          emptyState, recyclerNotifications, tvTitle);
    }
    // Example: if recycler_notifications is missing, id holds R.id.recycler_notifications, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
