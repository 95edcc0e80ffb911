/*
 * Inflates or binds the contact-us button layout and exposes its title text and icon image as
 * typed fields. Both inflate overloads end in bind. bind looks up each required view through find,
 * which throws an exception naming the first id it cannot find.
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
 * Typed references for R.layout.cs_button_new_contact_us.
 */
public final class CsButtonNewContactUsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView titleText;
  @NonNull public final ImageView iconImage;

  private CsButtonNewContactUsBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the layout's root gets no layout params from a
   * parent.
   */
  @NonNull
  public static CsButtonNewContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added by hand only when attachToParent is true.
   * parent must then be non-null, because addView is called on it.
   */
  @NonNull
  public static CsButtonNewContactUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_button_new_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsButtonNewContactUsBinding bind(@NonNull View rootView) {
    return new CsButtonNewContactUsBinding((View) rootView, find(rootView, R.id.titleText), find(rootView, R.id.iconImage));
  }

  /**
   * Searches only under the root's children, so a root that is not a ViewGroup finds nothing and
   * throws. T is checked where the result is passed to the constructor, so a view of the wrong
   * class fails there with ClassCastException.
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
