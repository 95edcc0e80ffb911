/*
 * Binds the web view screen: a header toolbar, a WebView and a progress bar. Both inflate
 * overloads end in bind. bind finds the three children in that order through find and stops at the
 * first absent one with a NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.activity_web_view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final HeaderBinding toolbarLayout;
  @NonNull public final WebView webView;
  @NonNull public final ProgressBar progressBar;

  private ActivityWebViewBinding(@NonNull View rootView, @NonNull HeaderBinding toolbarLayout, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps the returned root the layout's own view. A
    // true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    return new ActivityWebViewBinding((View) rootView, HeaderBinding.bind(find(rootView, R.id.toolbarLayout)), find(rootView, R.id.webView), find(rootView, R.id.progressBar));
  }

  /**
   * The unchecked generic return lets the WebView and ProgressBar come back without casts. A view
   * of another type under the id fails with ClassCastException at its call in bind.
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
