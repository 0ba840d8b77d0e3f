/*
 * Binds the four views of the fragment_verify_traceability layout: a batch-id input, a verify
 * button, a progress bar and a result text. inflate builds the layout and bind looks up each id
 * under the LinearLayout root, throwing NullPointerException with the resource name of the first
 * id it cannot find.
 */
package mu.lakazagri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mu.lakazagri.R;

public final class FragmentVerifyTraceabilityBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etBatchId;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvResult;

  private FragmentVerifyTraceabilityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerify, @NonNull EditText etBatchId, @NonNull ProgressBar progressBar,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etBatchId = etBatchId;
    this.progressBar = progressBar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyTraceabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams unless attachToParent is true. In that case parent must be
   * non-null, because it receives addView directly, and root rather than parent is still what gets
   * bound.
   */
  @NonNull
  public static FragmentVerifyTraceabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_traceability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids here are camelCase, so R.id.btnVerify matches the field name exactly. The four checks
   * run in the order below, and the first missing one is reported.
   */
  @NonNull
  public static FragmentVerifyTraceabilityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etBatchId;
      EditText etBatchId = ViewBindings.findChildViewById(rootView, id);
      if (etBatchId == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A null result means no view under rootView has this id, and control jumps straight to the
      // throw.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Runs only after all four views were found. The cast assumes the layout's top element is a
      // LinearLayout.
      return new FragmentVerifyTraceabilityBinding((LinearLayout) rootView, btnVerify, etBatchId,
          progressBar, tvResult);
    }
    // If progressBar was the missing view, id still equals R.id.progressBar, and the message ends
    // with mu.lakazagri:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
