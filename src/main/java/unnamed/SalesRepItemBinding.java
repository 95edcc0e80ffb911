/*
 * Holds typed references to the four child views of a sales representative item's layout. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up each child by id
 * through find, so the binding is only ever built with every view present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.sales_rep_item.
 */
public final class SalesRepItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final ListView vendorList;
  @NonNull public final TextView roleText;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView noteText;

  private SalesRepItemBinding(@NonNull View rootView, @NonNull ListView vendorList, @NonNull TextView roleText, @NonNull TextView subtitleText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.vendorList = vendorList;
    this.roleText = roleText;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesRepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesRepItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and the root is attached separately
    // afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sales_rep_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesRepItemBinding bind(@NonNull View rootView) {
    return new SalesRepItemBinding((View) rootView, find(rootView, R.id.vendorList), find(rootView, R.id.roleText), find(rootView, R.id.subtitleText), find(rootView, R.id.noteText));
  }

  /**
   * Returns the child with this id. A missing child throws a NullPointerException whose message
   * carries the id's resource name, which stops bind before any binding exists.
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
