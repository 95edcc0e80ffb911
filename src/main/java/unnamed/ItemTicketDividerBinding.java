/*
 * Wraps the root view of the item_ticket_divider layout, which exposes no child views. Both
 * inflate overloads create the view from the layout, then hand it to bind, which only wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.item_ticket_divider.
 */
public final class ItemTicketDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;


  private ItemTicketDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDividerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflater returns the layout's own root rather
    // than the parent. The root is then added by hand, so passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDividerBinding bind(@NonNull View rootView) {
    return new ItemTicketDividerBinding((View) rootView);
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
