/*
 * Binds the address review section, whose layout is a merge. inflate adds its views straight into
 * the given parent and binds that parent as the root. The constructor resolves the five views
 * itself, so a layout lacking any of them fails at inflate with a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.review_address, a merge layout: its views are added to the parent given to
 * inflate, and that parent is the root.
 */
public final class ReviewAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView reviewTitle;
  @NonNull public final TextView reviewAddressOptional;
  @NonNull public final TextView reviewAddressText;
  @NonNull public final TextView reviewCepAddress;
  @NonNull public final CheckBox reviewOptionalCheckbox;

  private ReviewAddressBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Some field names differ from their ids: the title and the checkbox are found under
    // tv_review_address_title and cb_review_address.
    this.reviewTitle = find(rootView, R.id.tv_review_address_title);
    this.reviewAddressOptional = find(rootView, R.id.reviewAddressOptional);
    this.reviewAddressText = find(rootView, R.id.reviewAddressText);
    this.reviewCepAddress = find(rootView, R.id.reviewCepAddress);
    this.reviewOptionalCheckbox = find(rootView, R.id.cb_review_address);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewAddressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent this inflate call attaches, which a merge layout requires. Inflating
    // twice into one parent adds a second set of views.
    inflater.inflate(R.layout.review_address, parent);
    return new ReviewAddressBinding(parent);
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
