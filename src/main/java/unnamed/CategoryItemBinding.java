/*
 * Holds typed references to the views of the category_item layout: its container, icon, name and
 * description. A binding comes from inflate, which builds the layout, or from bind, which wraps a
 * view already built. Both end in bind, which looks up each view by id through find and fails at
 * once if any is absent, so a binding never holds a missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.category_item.
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final View categoryContainer;
  @NonNull public final ImageView categoryIcon;
  @NonNull public final TextView categoryName;
  @NonNull public final TextView categoryDescription;

  private CategoryItemBinding(@NonNull View rootView, @NonNull View categoryContainer, @NonNull ImageView categoryIcon, @NonNull TextView categoryName, @NonNull TextView categoryDescription) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.categoryDescription = categoryDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, while false keeps it detached. It is
    // added below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    return new CategoryItemBinding((View) rootView, find(rootView, R.id.categoryContainer), find(rootView, R.id.categoryIcon), find(rootView, R.id.categoryName), find(rootView, R.id.categoryDescription));
  }

  /**
   * The view type is inferred from the constructor parameter it fills. A view of another class
   * under the id therefore fails with a ClassCastException in bind rather than here.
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
