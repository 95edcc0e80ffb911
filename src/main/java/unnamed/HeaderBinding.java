/*
 * Binds the support toolbar layout, whose root is itself a Toolbar, and the title text inside it.
 * bind resolves the title through find, which throws with the id's resource name when the view is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.support_toolbar.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull public final TextView toolbarTitle;

  private HeaderBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so a root that is not a Toolbar throws
    // ClassCastException before the title is searched for.
    return new HeaderBinding((Toolbar) rootView, find(rootView, R.id.toolbarTitle));
  }

  private static <T extends View> T find(View rootView, int id) {
    // T comes from the call site, so a found view of the wrong type fails with ClassCastException
    // in the caller, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The numeric id is turned into its resource name so the exception message identifies the
      // missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
