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
public final class ItemMatchBinding implements ViewBinding {
  /**
   * The value getRoot returns; bind produces it by casting, so the match layout's root must be a
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvMatchAvailInfo;

  @NonNull
  public final TextView tvMatchDemandInfo;

  @NonNull
  public final TextView tvMatchExplanation;

  @NonNull
  public final TextView tvMatchProduct;

  @NonNull
  public final TextView tvMatchScore;

  /**
   * Required like the others: a view with visibility GONE still counts as present, because lookup
   * by id does not depend on visibility, but a view removed from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvMatchUnitWarning;

  private ItemMatchBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvMatchAvailInfo,
      @NonNull TextView tvMatchDemandInfo, @NonNull TextView tvMatchExplanation,
      @NonNull TextView tvMatchProduct, @NonNull TextView tvMatchScore,
      @NonNull TextView tvMatchUnitWarning) {
    this.rootView = rootView;
    this.tvMatchAvailInfo = tvMatchAvailInfo;
    this.tvMatchDemandInfo = tvMatchDemandInfo;
    this.tvMatchExplanation = tvMatchExplanation;
    this.tvMatchProduct = tvMatchProduct;
    this.tvMatchScore = tvMatchScore;
    this.tvMatchUnitWarning = tvMatchUnitWarning;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the addView below is the only place the view joins
    // parent; passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With avail and demand info found and the explanation missing, id equals
    // R.id.tv_match_explanation at the break, so the message names it and product, score and unit
    // warning are never searched.
    missingId: {
      id = R.id.tv_match_avail_info;
      TextView tvMatchAvailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAvailInfo == null) {
        break missingId;
      }

      id = R.id.tv_match_demand_info;
      TextView tvMatchDemandInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDemandInfo == null) {
        break missingId;
      }

      id = R.id.tv_match_explanation;
      TextView tvMatchExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchExplanation == null) {
        break missingId;
      }

      id = R.id.tv_match_product;
      TextView tvMatchProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchProduct == null) {
        break missingId;
      }

      id = R.id.tv_match_score;
      TextView tvMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchScore == null) {
        break missingId;
      }

      id = R.id.tv_match_unit_warning;
      TextView tvMatchUnitWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchUnitWarning == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ItemMatchBinding((MaterialCardView) rootView, tvMatchAvailInfo, tvMatchDemandInfo,
          tvMatchExplanation, tvMatchProduct, tvMatchScore, tvMatchUnitWarning);
    }
    // Resolving the name needs the root's Resources, which come from the context the view was
    // inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
