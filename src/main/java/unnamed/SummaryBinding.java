/*
 * Binds the invoice summary item layout: inflate creates the view tree and then calls bind, which
 * looks up both text views by id and builds the binding, throwing if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.fintech.invoice.R;

/**
 * Typed references for R.layout.invoice_summary_item: a free good or tax entry of the legacy invoice details (SummaryViewHolder). All are required; bind names the first one missing.
 */
public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private SummaryBinding(@NonNull LinearLayout rootView, TextView titleText, TextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding controls attachment; with attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.invoice_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.invoice_summary_item_title_text);
    // The message carries the missing view's resource name, from rootView's resources.
    if (titleText == null) throw missing(rootView, R.id.invoice_summary_item_title_text);
    TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.invoice_summary_item_description_text);
    if (descriptionText == null) throw missing(rootView, R.id.invoice_summary_item_description_text);
    // The cast assumes the root is a LinearLayout; another root type throws ClassCastException.
    return new SummaryBinding((LinearLayout) rootView, titleText, descriptionText);
  }

  /**
   * Returns the exception instead of throwing it; each caller throws it, which ends that branch.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
