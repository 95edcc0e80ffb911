/*
 * Binds the sales representatives screen: a header toolbar and a LinearLayout container. inflate,
 * with or without a parent, ends in bind. bind looks up the toolbar, then the container, and
 * throws a NullPointerException naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.activity_sales_representatives.
 */
public final class ActivitySalesRepresentativesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final HeaderBinding toolbarLayout;
  @NonNull public final LinearLayout salesRepresentativesContainer;

  private ActivitySalesRepresentativesBinding(@NonNull View rootView, @NonNull HeaderBinding toolbarLayout, @NonNull LinearLayout salesRepresentativesContainer) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.salesRepresentativesContainer = salesRepresentativesContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesRepresentativesBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload passes attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesRepresentativesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so the binding wraps the inflated root and not the
    // parent that inflate returns when attaching. Attach true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sales_representatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesRepresentativesBinding bind(@NonNull View rootView) {
    return new ActivitySalesRepresentativesBinding((View) rootView, HeaderBinding.bind(find(rootView, R.id.toolbarLayout)), find(rootView, R.id.salesRepresentativesContainer));
  }

  /**
   * The view that is not found is reported by its resource name, looked up from rootView's
   * resources.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
