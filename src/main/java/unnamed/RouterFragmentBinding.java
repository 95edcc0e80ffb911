/*
 * Holds the router screen's FrameLayout root and its progress bar. Both inflate overloads end in
 * bind, which finds the bar and casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.router_fragment: the progress shown while the router decides.
 */
public final class RouterFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressIndicator;

  private RouterFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, using parent only for layout
    // params; it is added to parent only on request.
    View root = inflater.inflate(R.layout.router_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the shared throw below; a found one returns from
    // inside.
    missingId: {
      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast relies on router_fragment's root being a FrameLayout; any other view passed to
      // bind fails here.
      return new RouterFragmentBinding((FrameLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
