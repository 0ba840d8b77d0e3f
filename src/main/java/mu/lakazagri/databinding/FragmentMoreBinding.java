/*
 * Binds the views of the fragment_more layout to typed fields. inflate loads the layout and hands
 * its root to bind. bind looks up each required child by id and only then builds the binding
 * through the private constructor. Every field is final and set once, so a binding either holds
 * all ten child views or is never created. A missing child ends bind with a NullPointerException
 * naming its id, and getRoot returns the LinearLayout at the top of the layout.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mu.lakazagri.R;

/**
 * Holds one reference per required child; none of them can be null once construction succeeds.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardRecordHarvest;

  @NonNull
  public final MaterialCardView cardVerifyTraceability;

  @NonNull
  public final LinearLayout itemAdmin;

  @NonNull
  public final LinearLayout itemFeedback;

  @NonNull
  public final LinearLayout itemForPartners;

  @NonNull
  public final LinearLayout itemHowItWorks;

  @NonNull
  public final LinearLayout itemLogout;

  @NonNull
  public final LinearLayout itemRoadmap;

  @NonNull
  public final LinearLayout itemTransparency;

  /**
   * Language picker; only the reference is held here, and this class sets no adapter or listener
   * on it.
   */
  @NonNull
  public final Spinner spinnerLanguage;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardRecordHarvest,
      @NonNull MaterialCardView cardVerifyTraceability, @NonNull LinearLayout itemAdmin,
      @NonNull LinearLayout itemFeedback, @NonNull LinearLayout itemForPartners,
      @NonNull LinearLayout itemHowItWorks, @NonNull LinearLayout itemLogout,
      @NonNull LinearLayout itemRoadmap, @NonNull LinearLayout itemTransparency,
      @NonNull Spinner spinnerLanguage) {
    this.rootView = rootView;
    this.cardRecordHarvest = cardRecordHarvest;
    this.cardVerifyTraceability = cardVerifyTraceability;
    this.itemAdmin = itemAdmin;
    this.itemFeedback = itemFeedback;
    this.itemForPartners = itemForPartners;
    this.itemHowItWorks = itemHowItWorks;
    this.itemLogout = itemLogout;
    this.itemRoadmap = itemRoadmap;
    this.itemTransparency = itemTransparency;
    this.spinnerLanguage = spinnerLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so the inflater can build layout
    // params for the root. Attaching is done separately with addView so that bind receives the
    // layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup break straight to the error path below; reaching
    // the return means all ten lookups succeeded.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found. Lookups run in field order, so the first absent view is the one reported.
      id = R.id.cardRecordHarvest;
      MaterialCardView cardRecordHarvest = ViewBindings.findChildViewById(rootView, id);
      if (cardRecordHarvest == null) {
        break missingId;
      }

      id = R.id.cardVerifyTraceability;
      MaterialCardView cardVerifyTraceability = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyTraceability == null) {
        break missingId;
      }

      id = R.id.item_admin;
      LinearLayout itemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemAdmin == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      LinearLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_for_partners;
      LinearLayout itemForPartners = ViewBindings.findChildViewById(rootView, id);
      if (itemForPartners == null) {
        break missingId;
      }

      id = R.id.item_how_it_works;
      LinearLayout itemHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (itemHowItWorks == null) {
        break missingId;
      }

      id = R.id.item_logout;
      LinearLayout itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_roadmap;
      LinearLayout itemRoadmap = ViewBindings.findChildViewById(rootView, id);
      if (itemRoadmap == null) {
        break missingId;
      }

      id = R.id.item_transparency;
      LinearLayout itemTransparency = ViewBindings.findChildViewById(rootView, id);
      if (itemTransparency == null) {
        break missingId;
      }

      id = R.id.spinner_language;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentMoreBinding((LinearLayout) rootView, cardRecordHarvest,
          cardVerifyTraceability, itemAdmin, itemFeedback, itemForPartners, itemHowItWorks,
          itemLogout, itemRoadmap, itemTransparency, spinnerLanguage);
    }
    // Example: if item_feedback is absent, the break leaves id at R.id.item_feedback, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
