/*
 * Binds the generic error layout's LinearLayout root, its toolbar and its action button. The
 * one-argument inflate delegates with no parent. The three-argument form inflates unattached,
 * attaches when asked and hands the root to bind. bind looks up the toolbar, then the button, and
 * fails at the first one missing, naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.generic_error_hexa_dsm_fragment: the generic error screen's toolbar and its button back.
 */
public final class GenericErrorHexaDsmFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BeesToolbar customToolbar;

  @NonNull
  public final Button actionButton;

  private GenericErrorHexaDsmFragmentBinding(@NonNull LinearLayout rootView, @NonNull BeesToolbar customToolbar,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericErrorHexaDsmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params have nothing to be resolved against, and
    // the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericErrorHexaDsmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_error_hexa_dsm_fragment, parent, false);
    // attachToParent true needs a non-null parent; the view is added only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericErrorHexaDsmFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id, so
    // the code after it reports that view.
    missingId: {
      id = R.id.customToolbar;
      BeesToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once both children are found.
      return new GenericErrorHexaDsmFragmentBinding((LinearLayout) rootView, customToolbar, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
