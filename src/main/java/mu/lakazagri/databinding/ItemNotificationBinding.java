package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mu.lakazagri.R;

@SuppressWarnings("ConstantConditions")
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Unlike the card bindings, this root is a plain LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotifMessage;

  @NonNull
  public final TextView tvNotifTime;

  @NonNull
  public final TextView tvNotifTitle;

  /**
   * A TextView rather than a plain View, so bind fails with a ClassCastException if the view with
   * this id is of another type.
   */
  @NonNull
  public final TextView tvNotifUnreadDot;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotifMessage,
      @NonNull TextView tvNotifTime, @NonNull TextView tvNotifTitle,
      @NonNull TextView tvNotifUnreadDot) {
    this.rootView = rootView;
    this.tvNotifMessage = tvNotifMessage;
    this.tvNotifTime = tvNotifTime;
    this.tvNotifTitle = tvNotifTitle;
    this.tvNotifUnreadDot = tvNotifUnreadDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, which leaves the row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, when asked, happens next through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the title is missing, message and time have already been found, id is R.id.tv_notif_title
    // at the break, and the unread dot is not searched.
    missingId: {
      id = R.id.tv_notif_message;
      TextView tvNotifMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifMessage == null) {
        break missingId;
      }

      id = R.id.tv_notif_time;
      TextView tvNotifTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTime == null) {
        break missingId;
      }

      id = R.id.tv_notif_title;
      TextView tvNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTitle == null) {
        break missingId;
      }

      id = R.id.tv_notif_unread_dot;
      TextView tvNotifUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifUnreadDot == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; a different root type throws a
      // ClassCastException here, after all four views were found.
      return new ItemNotificationBinding((LinearLayout) rootView, tvNotifMessage, tvNotifTime,
          tvNotifTitle, tvNotifUnreadDot);
    }
    // Turns the id of the failed lookup into a resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
