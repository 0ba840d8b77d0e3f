/*
 * Binds the fragment_roadmap layout to twelve TextView fields: an intro, a title, and a title and
 * description for each of five phases. inflate creates the view tree from the layout and passes it
 * to bind; bind can also be called on a view that is already inflated. bind looks up every id
 * before constructing anything, and throws on the first one it cannot find. An instance therefore
 * exists only when all twelve views are present. getRoot hands back the ConstraintLayout at the
 * top of the layout.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mu.lakazagri.R;

public final class FragmentRoadmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView phase1Desc;

  @NonNull
  public final TextView phase1Title;

  @NonNull
  public final TextView phase2Desc;

  @NonNull
  public final TextView phase2Title;

  @NonNull
  public final TextView phase3Desc;

  @NonNull
  public final TextView phase3Title;

  @NonNull
  public final TextView phase4Desc;

  @NonNull
  public final TextView phase4Title;

  @NonNull
  public final TextView phase5Desc;

  @NonNull
  public final TextView phase5Title;

  @NonNull
  public final TextView title;

  /**
   * Every view argument is a TextView, so the compiler cannot catch a swap. For example,
   * exchanging phase2Desc and phase2Title in the call from bind would put each phase-two text in
   * the other's field. The constructor is private, so its only caller is bind, and none of these
   * arguments is null.
   */
  private FragmentRoadmapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView intro,
      @NonNull TextView phase1Desc, @NonNull TextView phase1Title, @NonNull TextView phase2Desc,
      @NonNull TextView phase2Title, @NonNull TextView phase3Desc, @NonNull TextView phase3Title,
      @NonNull TextView phase4Desc, @NonNull TextView phase4Title, @NonNull TextView phase5Desc,
      @NonNull TextView phase5Title, @NonNull TextView title) {
    this.rootView = rootView;
    this.intro = intro;
    this.phase1Desc = phase1Desc;
    this.phase1Title = phase1Title;
    this.phase2Desc = phase2Desc;
    this.phase2Title = phase2Title;
    this.phase3Desc = phase3Desc;
    this.phase3Title = phase3Title;
    this.phase4Desc = phase4Desc;
    this.phase4Title = phase4Title;
    this.phase5Desc = phase5Desc;
    this.phase5Title = phase5Title;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attachToRoot stays false, and the view is added
    // by the branch below. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_roadmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadmapBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error code below, while a full run of
    // lookups ends in the return. The code after the block is therefore only reached with id set
    // to a missing view.
    missingId: {
      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      // For each phase the description is looked up before the title. This order only decides
      // which id is named when more than one is missing.
      id = R.id.phase1_desc;
      TextView phase1Desc = ViewBindings.findChildViewById(rootView, id);
      if (phase1Desc == null) {
        break missingId;
      }

      id = R.id.phase1_title;
      TextView phase1Title = ViewBindings.findChildViewById(rootView, id);
      if (phase1Title == null) {
        break missingId;
      }

      id = R.id.phase2_desc;
      TextView phase2Desc = ViewBindings.findChildViewById(rootView, id);
      if (phase2Desc == null) {
        break missingId;
      }

      id = R.id.phase2_title;
      TextView phase2Title = ViewBindings.findChildViewById(rootView, id);
      if (phase2Title == null) {
        break missingId;
      }

      id = R.id.phase3_desc;
      TextView phase3Desc = ViewBindings.findChildViewById(rootView, id);
      if (phase3Desc == null) {
        break missingId;
      }

      id = R.id.phase3_title;
      TextView phase3Title = ViewBindings.findChildViewById(rootView, id);
      if (phase3Title == null) {
        break missingId;
      }

      id = R.id.phase4_desc;
      TextView phase4Desc = ViewBindings.findChildViewById(rootView, id);
      if (phase4Desc == null) {
        break missingId;
      }

      id = R.id.phase4_title;
      TextView phase4Title = ViewBindings.findChildViewById(rootView, id);
      if (phase4Title == null) {
        break missingId;
      }

      id = R.id.phase5_desc;
      TextView phase5Desc = ViewBindings.findChildViewById(rootView, id);
      if (phase5Desc == null) {
        break missingId;
      }

      id = R.id.phase5_title;
      TextView phase5Title = ViewBindings.findChildViewById(rootView, id);
      if (phase5Title == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the top view to be a ConstraintLayout; any other type throws ClassCastException
      // here.
      return new FragmentRoadmapBinding((ConstraintLayout) rootView, intro, phase1Desc,
          phase1Title, phase2Desc, phase2Title, phase3Desc, phase3Title, phase4Desc, phase4Title,
          phase5Desc, phase5Title, title);
    }
    // Names only the first missing view in lookup order. With phase3_title and title both absent,
    // the message names phase3_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
