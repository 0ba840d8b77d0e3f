/*
 * Gives direct, typed access to the nine child views of the fragment_record_harvest layout beneath
 * its ScrollView root. inflate inflates the layout detached, attaches it by hand if asked to, and
 * hands the root to bind; bind looks each view up by ID and builds the instance only when all nine
 * are present. Otherwise bind throws and names the first missing ID. Fields are final, so the
 * object stays tied to the view tree it was built from.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mu.lakazagri.R;

/**
 * View binding class for layout fragment_record_harvest.
 */
public final class FragmentRecordHarvestBinding implements ViewBinding {
  /**
   * Layout root, kept private and returned as a ScrollView through the narrowed getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are all non-null on any instance, since bind calls the constructor only
   * after finding every view.
   */
  @NonNull
  public final Button btnRecord;

  @NonNull
  public final EditText etCropType;

  @NonNull
  public final EditText etCurrentOwner;

  @NonNull
  public final EditText etFarmerId;

  @NonNull
  public final EditText etHarvestDate;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etQualityCert;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentRecordHarvestBinding(@NonNull ScrollView rootView, @NonNull Button btnRecord,
      @NonNull EditText etCropType, @NonNull EditText etCurrentOwner, @NonNull EditText etFarmerId,
      @NonNull EditText etHarvestDate, @NonNull EditText etLocation,
      @NonNull EditText etQualityCert, @NonNull EditText etQuantity,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.etCropType = etCropType;
    this.etCurrentOwner = etCurrentOwner;
    this.etFarmerId = etFarmerId;
    this.etHarvestDate = etHarvestDate;
    this.etLocation = etLocation;
    this.etQualityCert = etQualityCert;
    this.etQuantity = etQuantity;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordHarvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs detached so the call returns the layout root for bind; the parent only
   * supplies layout parameters. If attachToParent is true, parent must not be null, or addView
   * throws.
   */
  @NonNull
  public static FragmentRecordHarvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record_harvest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentRecordHarvestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id holding the failing ID; for example,
    // with etLocation and progressBar both absent, etLocation is reported because it is checked
    // first.
    missingId: {
      id = R.id.btnRecord;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.etCropType;
      EditText etCropType = ViewBindings.findChildViewById(rootView, id);
      if (etCropType == null) {
        break missingId;
      }

      id = R.id.etCurrentOwner;
      EditText etCurrentOwner = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentOwner == null) {
        break missingId;
      }

      id = R.id.etFarmerId;
      EditText etFarmerId = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerId == null) {
        break missingId;
      }

      id = R.id.etHarvestDate;
      EditText etHarvestDate = ViewBindings.findChildViewById(rootView, id);
      if (etHarvestDate == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etQualityCert;
      EditText etQualityCert = ViewBindings.findChildViewById(rootView, id);
      if (etQualityCert == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentRecordHarvestBinding((ScrollView) rootView, btnRecord, etCropType,
          etCurrentOwner, etFarmerId, etHarvestDate, etLocation, etQualityCert, etQuantity,
          progressBar);
    }
    // Converts the ID into its package-qualified resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
