/*
 * Gives typed access to the views of the fragment_home layout, whose root is a NestedScrollView.
 * Each inflate overload builds the tree with the layout's own root and passes it to bind. bind
 * looks up seventeen required views one by one. Any absence stops the lookup and raises a
 * NullPointerException naming that ID. Only when all are found does bind cast the root and pass
 * eighteen views to the private constructor. The fields are final and set once, so a binding
 * always reflects the one tree it was built from. Inflating again produces a new instance rather
 * than updating an old one.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import mu.lakazagri.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnMyAvailability;

  @NonNull
  public final Button btnMyDemands;

  @NonNull
  public final Button btnPostSignal;

  @NonNull
  public final MaterialCardView cardComposer;

  /**
   * chip30, chip60 and chip90 are separate fields from chipWindow. Each chip is looked up by its
   * own ID rather than reached through the group.
   */
  @NonNull
  public final Chip chip30;

  @NonNull
  public final Chip chip60;

  @NonNull
  public final Chip chip90;

  @NonNull
  public final ChipGroup chipWindow;

  @NonNull
  public final AutoCompleteTextView etProduct;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextInputEditText etUnit;

  @NonNull
  public final RecyclerView recyclerSignals;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBoardEmpty;

  @NonNull
  public final TextView tvComposerSide;

  @NonNull
  public final TextView tvGroupCountry;

  @NonNull
  public final TextView welcomeText;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnMyAvailability, @NonNull Button btnMyDemands, @NonNull Button btnPostSignal,
      @NonNull MaterialCardView cardComposer, @NonNull Chip chip30, @NonNull Chip chip60,
      @NonNull Chip chip90, @NonNull ChipGroup chipWindow, @NonNull AutoCompleteTextView etProduct,
      @NonNull TextInputEditText etQuantity, @NonNull TextInputEditText etUnit,
      @NonNull RecyclerView recyclerSignals, @NonNull TextView title,
      @NonNull TextView tvBoardEmpty, @NonNull TextView tvComposerSide,
      @NonNull TextView tvGroupCountry, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.btnMyAvailability = btnMyAvailability;
    this.btnMyDemands = btnMyDemands;
    this.btnPostSignal = btnPostSignal;
    this.cardComposer = cardComposer;
    this.chip30 = chip30;
    this.chip60 = chip60;
    this.chip90 = chip90;
    this.chipWindow = chipWindow;
    this.etProduct = etProduct;
    this.etQuantity = etQuantity;
    this.etUnit = etUnit;
    this.recyclerSignals = recyclerSignals;
    this.title = title;
    this.tvBoardEmpty = tvBoardEmpty;
    this.tvComposerSide = tvComposerSide;
    this.tvGroupCountry = tvGroupCountry;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment. The root then has no layout
    // params from a parent until whoever adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the returned view is the NestedScrollView
    // itself and never the parent. When attachToParent is set, the addView call performs the
    // attachment.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_my_availability;
      // findChildViewById looks through the root's descendants, not the root itself, and yields
      // null when the ID is absent. Each null ends the labeled block early.
      Button btnMyAvailability = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAvailability == null) {
        break missingId;
      }

      id = R.id.btn_my_demands;
      Button btnMyDemands = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDemands == null) {
        break missingId;
      }

      id = R.id.btn_post_signal;
      Button btnPostSignal = ViewBindings.findChildViewById(rootView, id);
      if (btnPostSignal == null) {
        break missingId;
      }

      id = R.id.card_composer;
      MaterialCardView cardComposer = ViewBindings.findChildViewById(rootView, id);
      if (cardComposer == null) {
        break missingId;
      }

      // The three chip IDs are checked before chip_window. If chip_60 and chip_window are both
      // missing, chip_60 is the one reported.
      id = R.id.chip_30;
      Chip chip30 = ViewBindings.findChildViewById(rootView, id);
      if (chip30 == null) {
        break missingId;
      }

      id = R.id.chip_60;
      Chip chip60 = ViewBindings.findChildViewById(rootView, id);
      if (chip60 == null) {
        break missingId;
      }

      id = R.id.chip_90;
      Chip chip90 = ViewBindings.findChildViewById(rootView, id);
      if (chip90 == null) {
        break missingId;
      }

      id = R.id.chip_window;
      ChipGroup chipWindow = ViewBindings.findChildViewById(rootView, id);
      if (chipWindow == null) {
        break missingId;
      }

      id = R.id.et_product;
      AutoCompleteTextView etProduct = ViewBindings.findChildViewById(rootView, id);
      if (etProduct == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_unit;
      TextInputEditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.recycler_signals;
      RecyclerView recyclerSignals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSignals == null) {
        break missingId;
      }

      // This lookup uses the plain R.id.title, an ID also looked up by FragmentLoginBinding. Each
      // binding searches only its own root, so the two never pick up each other's view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_board_empty;
      TextView tvBoardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardEmpty == null) {
        break missingId;
      }

      id = R.id.tv_composer_side;
      TextView tvComposerSide = ViewBindings.findChildViewById(rootView, id);
      if (tvComposerSide == null) {
        break missingId;
      }

      id = R.id.tv_group_country;
      TextView tvGroupCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCountry == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order, and rootView comes first. Swapping two
      // views of the same type, such as etQuantity and etUnit, would still compile but bind the
      // wrong fields. The cast throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, btnMyAvailability, btnMyDemands,
          btnPostSignal, cardComposer, chip30, chip60, chip90, chipWindow, etProduct, etQuantity,
          etUnit, recyclerSignals, title, tvBoardEmpty, tvComposerSide, tvGroupCountry,
          welcomeText);
    }
    // Reached only after a break, never after the return above. id holds the ID whose lookup
    // returned null, and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
