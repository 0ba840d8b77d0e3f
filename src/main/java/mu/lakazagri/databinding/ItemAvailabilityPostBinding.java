/*
 * Holds final references to the card root and five text views of the availability post layout, so
 * a caller can fill a post without looking views up again. Both inflate overloads end in bind,
 * which finds each text view by id in a fixed order and builds the binding only when all five
 * exist. If a view is not found, the search stops and throws a NullPointerException that names
 * that view's resource.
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

import com.google.android.material.card.MaterialCardView;

import mu.lakazagri.R;

@SuppressWarnings("ConstantConditions")
public final class ItemAvailabilityPostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to this card type, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvItemDates;

  @NonNull
  public final TextView tvItemProduct;

  @NonNull
  public final TextView tvItemQtyUnit;

  @NonNull
  public final TextView tvItemRegion;

  @NonNull
  public final TextView tvItemStatus;

  private ItemAvailabilityPostBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvItemDates, @NonNull TextView tvItemProduct,
      @NonNull TextView tvItemQtyUnit, @NonNull TextView tvItemRegion,
      @NonNull TextView tvItemStatus) {
    this.rootView = rootView;
    this.tvItemDates = tvItemDates;
    this.tvItemProduct = tvItemProduct;
    this.tvItemQtyUnit = tvItemQtyUnit;
    this.tvItemRegion = tvItemRegion;
    this.tvItemStatus = tvItemStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root, so
    // the root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view yet; adding happens next only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_availability_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilityPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If dates is found but product is not, id still holds R.id.tv_item_product at the break, so
    // the message names product, and region and status are never searched.
    missingId: {
      id = R.id.tv_item_dates;
      TextView tvItemDates = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDates == null) {
        break missingId;
      }

      id = R.id.tv_item_product;
      TextView tvItemProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProduct == null) {
        break missingId;
      }

      id = R.id.tv_item_qty_unit;
      TextView tvItemQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_item_region;
      TextView tvItemRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRegion == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ItemAvailabilityPostBinding((MaterialCardView) rootView, tvItemDates,
          tvItemProduct, tvItemQtyUnit, tvItemRegion, tvItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
