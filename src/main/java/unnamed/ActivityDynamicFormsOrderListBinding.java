/*
 * Holds typed references for the dynamic forms order list screen: a toolbar, two frame layouts,
 * the orders RecyclerView, a progress bar and a button. The lookups run inside the constructor.
 * The only public way in is inflate, which inflates with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.activity_dynamic_forms_order_list.
 */
public final class ActivityDynamicFormsOrderListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final HeaderBinding toolbar;
  @NonNull public final FrameLayout contentLayout;
  @NonNull public final FrameLayout contentView;
  @NonNull public final RecyclerView ordersRecycler;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final Button buttonWithoutOrder;

  /**
   * Fields are looked up in declaration order. The first absent id throws from find, and no
   * binding is returned.
   */
  private ActivityDynamicFormsOrderListBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbar = HeaderBinding.bind(find(rootView, R.id.toolbar));
    this.contentLayout = find(rootView, R.id.contentLayout);
    this.contentView = find(rootView, R.id.contentView);
    this.ordersRecycler = find(rootView, R.id.ordersRecycler);
    this.progressBar = find(rootView, R.id.progressBar);
    this.buttonWithoutOrder = find(rootView, R.id.buttonWithoutOrder);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicFormsOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and never attached, so the caller must set the root as content
    // or add it. The root's XML layout params are not created.
    return new ActivityDynamicFormsOrderListBinding(inflater.inflate(R.layout.activity_dynamic_forms_order_list, null, false));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
