/*
 * Gives typed access to the terms of sales screen: a LinearLayout root with a toolbar and a
 * WebView. Both inflate overloads end in bind. bind checks the two children one at a time inside a
 * labelled block and throws one NullPointerException for whichever is missing first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.fragment_terms_of_sales: the screen's toolbar and the page of the terms.
 */
public final class FragmentTermsOfSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BeesToolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentTermsOfSalesBinding(@NonNull LinearLayout rootView, @NonNull BeesToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms_of_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfSalesBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup last tried, so after a break it names the child that
    // was missing.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. The method
    // returns from inside the block only when both lookups succeed. Example: the toolbar is found
    // and the WebView is not, so id is R.id.webView at the break and the message names the webView
    // resource.
    missingId: {
      id = R.id.toolbar;
      BeesToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after both children were found. A layout with a
      // different root type would fail at this cast with a ClassCastException.
      return new FragmentTermsOfSalesBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
