/*
 * Binds the cs_grid_menu merge layout, whose views go straight into the caller's container. The
 * binding's root is that container, and its one required child is the categories recycler.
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
 * Typed references for R.layout.cs_grid_menu, a merge layout: its views are added to the parent given to inflate,
 * and that parent is the root.
 */
public final class CSGridMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final RecyclerView categoriesRecycler;

  private CSGridMenuBinding(@NonNull View rootView, @NonNull RecyclerView categoriesRecycler) {
    this.rootView = rootView;
    this.categoriesRecycler = categoriesRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CSGridMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // A merge layout must be inflated into a parent it attaches to, since a merge root cannot
    // stand alone. That parent is then the root given to bind.
    inflater.inflate(R.layout.cs_grid_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static CSGridMenuBinding bind(@NonNull View rootView) {
    // The recycler is searched below the given view, so bind must receive the container that holds
    // the merged views.
    RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, R.id.categoriesRecycler);
    if (categoriesRecycler == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.categoriesRecycler)));
    }
    return new CSGridMenuBinding(rootView, categoriesRecycler);
  }
}
