/*
 * Holds typed references to the expandable card's arrow, vendor container and title. Both inflate
 * overloads end in bind: the one-argument form inflates with no parent, and the other takes the
 * parent's layout params and adds the root itself only when asked. bind keeps the root as any
 * View, with no cast, and find throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.expandable_card.
 */
public final class ExpandableCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final ImageView arrowButton;
  @NonNull public final LinearLayout containerVendors;
  @NonNull public final TextView titleText;

  private ExpandableCardBinding(@NonNull View rootView, @NonNull ImageView arrowButton, @NonNull LinearLayout containerVendors, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.containerVendors = containerVendors;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableCardBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the arrow is checked first, then the container,
    // then the title.
    return new ExpandableCardBinding((View) rootView, find(rootView, R.id.arrowButton), find(rootView, R.id.containerVendors), find(rootView, R.id.titleText));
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
