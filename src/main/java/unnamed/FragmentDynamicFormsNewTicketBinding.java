/*
 * Gives typed access to the new ticket form: a LinearLayout that takes the form's fields, a
 * file-size error text and four buttons. Both inflate overloads end in bind, which resolves the
 * six children through find. The first child that cannot be found stops construction with a
 * NullPointerException naming its resource. The buttons are the platform android.widget.Button
 * type, written out in full.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.fragment_dynamic_forms_new_ticket.
 */
public final class FragmentDynamicFormsNewTicketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final LinearLayout fieldsContainer;
  @NonNull public final TextView fileSizeError;
  @NonNull public final android.widget.Button entityButton;
  @NonNull public final android.widget.Button assetEntityButton;
  @NonNull public final android.widget.Button nextButton;
  @NonNull public final android.widget.Button productsButton;

  private FragmentDynamicFormsNewTicketBinding(@NonNull View rootView, @NonNull LinearLayout fieldsContainer, @NonNull TextView fileSizeError, @NonNull android.widget.Button entityButton, @NonNull android.widget.Button assetEntityButton, @NonNull android.widget.Button nextButton, @NonNull android.widget.Button productsButton) {
    this.rootView = rootView;
    this.fieldsContainer = fieldsContainer;
    this.fileSizeError = fileSizeError;
    this.entityButton = entityButton;
    this.assetEntityButton = assetEntityButton;
    this.nextButton = nextButton;
    this.productsButton = productsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicFormsNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicFormsNewTicketBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind work on the layout's own root. Attaching then happens
    // separately, only when the flag asks for it.
    View root = inflater.inflate(R.layout.fragment_dynamic_forms_new_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicFormsNewTicketBinding bind(@NonNull View rootView) {
    // Java evaluates the arguments left to right. If several ids are missing, the exception names
    // the earliest one in this list, starting from fieldsContainer.
    return new FragmentDynamicFormsNewTicketBinding((View) rootView, find(rootView, R.id.fieldsContainer), find(rootView, R.id.fileSizeError), find(rootView, R.id.entityButton), find(rootView, R.id.assetEntityButton), find(rootView, R.id.nextButton), find(rootView, R.id.productsButton));
  }

  /**
   * Returns the child cast to whatever type the caller's field needs. A null result becomes a
   * NullPointerException carrying the readable resource name instead of the raw int id.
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
