/*
 * Gives typed access to the new ticket category picker: a RecyclerView of categories and an
 * included loading layout. Both inflate overloads lead to bind. bind resolves the two children
 * through find and throws a NullPointerException naming any missing resource. The loading layout
 * is exposed only through a ViewBinding wrapper around its root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.fragment_new_categories_forms.
 */
public final class FragmentNewCategoriesFormsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final RecyclerView categoriesRecycler;
  /**
   * A lambda implementing getRoot over the included layout's root view. getRoot is the only thing
   * it offers.
   */
  @NonNull public final ViewBinding loadingDynamicFormNewTicket;

  private FragmentNewCategoriesFormsBinding(@NonNull View rootView, @NonNull RecyclerView categoriesRecycler, @NonNull View loadingDynamicFormNewTicket) {
    this.rootView = rootView;
    this.categoriesRecycler = categoriesRecycler;
    this.loadingDynamicFormNewTicket = () -> loadingDynamicFormNewTicket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCategoriesFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCategoriesFormsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The next lines attach the root only on request, so bind sees the
    // layout's own root either way.
    View root = inflater.inflate(R.layout.fragment_new_categories_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCategoriesFormsBinding bind(@NonNull View rootView) {
    return new FragmentNewCategoriesFormsBinding((View) rootView, find(rootView, R.id.categoriesRecycler), find(rootView, R.id.loadingDynamicFormNewTicket));
  }

  /**
   * On a null lookup, builds the error message from the id's resource name, not its int value.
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
