/*
 * Wraps an inflated information view with typed references to its root and to its icon, message
 * and close-icon children. Both inflate overloads end in bind, which resolves each child through
 * find. find throws a NullPointerException naming the id's resource when a child is absent, so a
 * binding never holds a null view.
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
 * Typed references for R.layout.information_view.
 */
public final class InformationViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final ImageView icon;
  @NonNull public final TextView message;
  @NonNull public final ImageView closeIcon;

  private InformationViewBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView message, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, but it still gets layout params from
    // parent; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationViewBinding bind(@NonNull View rootView) {
    // Children are looked up left to right, so with icon and message both absent the error names
    // icon.
    return new InformationViewBinding(rootView, find(rootView, R.id.icon), find(rootView, R.id.message), find(rootView, R.id.closeIcon));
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
