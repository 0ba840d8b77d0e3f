/*
 * Binds the fragment_redesign_summary layout to typed fields, so callers reach its button, card
 * and text views without looking each one up. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated view to bind
 * directly. bind resolves all seven child views by id in a fixed order and only then builds the
 * object, so every public field is set once and is never null. getRoot returns the
 * NestedScrollView at the top of the layout.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mu.lakazagri.R;

public final class FragmentRedesignSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialCardView cardAchievements;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRoadmapDesc;

  @NonNull
  public final TextView tvRoadmapLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. Arguments are stored by position, and five of them share
   * the TextView type, so swapping two in the call below would still compile but bind each view to
   * the wrong field.
   */
  private FragmentRedesignSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialCardView cardAchievements,
      @NonNull TextView tvBadge, @NonNull TextView tvIntro, @NonNull TextView tvRoadmapDesc,
      @NonNull TextView tvRoadmapLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.cardAchievements = cardAchievements;
    this.tvBadge = tvBadge;
    this.tvIntro = tvIntro;
    this.tvRoadmapDesc = tvRoadmapDesc;
    this.tvRoadmapLabel = tvRoadmapLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedesignSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedesignSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Passing parent only lets its layout
    // parameters be applied, and the view is then added by hand. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_redesign_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedesignSummaryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // If the view under this id is of another class, this assignment fails with
      // ClassCastException rather than the missing-view exception below.
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.card_achievements;
      MaterialCardView cardAchievements = ViewBindings.findChildViewById(rootView, id);
      if (cardAchievements == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_roadmap_desc;
      TextView tvRoadmapDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadmapDesc == null) {
        break missingId;
      }

      id = R.id.tv_roadmap_label;
      TextView tvRoadmapLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadmapLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView.
      return new FragmentRedesignSummaryBinding((NestedScrollView) rootView, btnGetStarted,
          cardAchievements, tvBadge, tvIntro, tvRoadmapDesc, tvRoadmapLabel, tvTitle);
    }
    // Reached only through a break, so id holds the first absent view in lookup order. If tv_badge
    // and tv_title were both missing, the message would name only tv_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
