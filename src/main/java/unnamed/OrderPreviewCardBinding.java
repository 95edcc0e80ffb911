/*
 * Holds the order preview card's root, title, status views, optional delivery section and action
 * button. Here the constructor itself resolves every child, and inflate is the only public way to
 * get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.order_preview_card.
 */
public final class OrderPreviewCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView title;
  @NonNull public final TextView statusText;
  @NonNull public final ImageView statusIcon;
  @NonNull public final View statusIndicator;
  @NonNull public final LinearLayout optionalSection;
  @NonNull public final TextView deliveredBy;
  @NonNull public final TextView deliveredOn;
  @NonNull public final Button action;

  /**
   * Each find throws on the first missing id, so construction yields either all eight views or
   * none. The order of the lookups decides which id gets reported.
   */
  private OrderPreviewCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.title = find(rootView, R.id.title);
    this.statusText = find(rootView, R.id.statusText);
    this.statusIcon = find(rootView, R.id.statusIcon);
    this.statusIndicator = find(rootView, R.id.statusIndicator);
    this.optionalSection = find(rootView, R.id.optionalSection);
    this.deliveredBy = find(rootView, R.id.deliveredBy);
    this.deliveredOn = find(rootView, R.id.deliveredOn);
    this.action = find(rootView, R.id.action);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPreviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params without being added yet. Parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.order_preview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new OrderPreviewCardBinding(root);
  }

  /**
   * Returns the child with the given id, or throws NullPointerException naming the resource when
   * it is absent.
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
