/*
 * Holds typed references to the five views of a merge layout, whose parent becomes the binding's
 * root. Both inflate overloads add the layout's views to that parent and then call bind on the
 * parent. bind resolves each view under the root through find. Any absent view stops the binding
 * with a NullPointerException naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.custom_text_field, a merge layout: its views are added to the parent given to
 * inflate, and that parent is the root.
 */
public final class CustomTextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView tvTitle;
  @NonNull public final EditText etInput;
  @NonNull public final TextView tvDescription;
  @NonNull public final TextView tvLenght;
  @NonNull public final TextView tvError;

  private CustomTextFieldBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull EditText etInput, @NonNull TextView tvDescription, @NonNull TextView tvLenght, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etInput = etInput;
    this.tvDescription = tvDescription;
    this.tvLenght = tvLenght;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static CustomTextFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Passing parent as the root adds the inflated views straight into it, so bind is given parent
    // rather than the return value of inflate.
    inflater.inflate(R.layout.custom_text_field, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomTextFieldBinding bind(@NonNull View rootView) {
    return new CustomTextFieldBinding(rootView, find(rootView, R.id.tvTitle), find(rootView, R.id.etInput), find(rootView, R.id.tvDescription), find(rootView, R.id.tvLenght), find(rootView, R.id.tvError));
  }

  /**
   * T is inferred from the constructor parameter at each call, so a view of another class fails
   * with ClassCastException in bind rather than here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The id is turned into its resource name only on failure, so the message names the layout
      // id that is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
