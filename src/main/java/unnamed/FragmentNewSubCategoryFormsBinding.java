/*
 * Gives typed access to the new ticket subcategory step: a title TextView, a RecyclerView of
 * subcategories and an included loading layout. Both inflate overloads end in bind. bind resolves
 * the three children in argument order through find, and the first missing one stops it with a
 * NullPointerException naming its resource. The loading layout's root is exposed as a ViewBinding
 * whose getRoot returns that view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.fragment_new_sub_category_forms.
 */
public final class FragmentNewSubCategoryFormsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView subCategoriesTitle;
  @NonNull public final RecyclerView subCategoriesRecycler;
  /**
   * Not a generated binding class: only the included layout's root can be reached, through
   * getRoot.
   */
  @NonNull public final ViewBinding loadingDynamicFormNewTicket;

  private FragmentNewSubCategoryFormsBinding(@NonNull View rootView, @NonNull TextView subCategoriesTitle, @NonNull RecyclerView subCategoriesRecycler, @NonNull View loadingDynamicFormNewTicket) {
    this.rootView = rootView;
    this.subCategoriesTitle = subCategoriesTitle;
    this.subCategoriesRecycler = subCategoriesRecycler;
    // The lambda captures the constructor parameter, so getRoot always returns that one view.
    this.loadingDynamicFormNewTicket = () -> loadingDynamicFormNewTicket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSubCategoryFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSubCategoryFormsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is added to it on the next line when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_sub_category_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSubCategoryFormsBinding bind(@NonNull View rootView) {
    // If both the title and the recycler are missing, the exception names subCategoriesTitle,
    // whose find runs first.
    return new FragmentNewSubCategoryFormsBinding((View) rootView, find(rootView, R.id.subCategoriesTitle), find(rootView, R.id.subCategoriesRecycler), find(rootView, R.id.loadingDynamicFormNewTicket));
  }

  /**
   * Generic lookup that returns the child as the caller's type or throws with the readable id
   * name.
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
