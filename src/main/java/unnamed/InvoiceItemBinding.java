/*
 * Wraps an inflated invoice detail line: inflate always passes the new view to bind, which looks
 * up the five text views in declaration order and builds the binding only when all are found. The
 * root is cast to LinearLayout, so a layout with another root type fails with a ClassCastException
 * rather than the missing-view error.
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
 * Typed references for R.layout.invoice_detail_item: a line of the legacy invoice details (DetailViewHolder). All are required; bind names the first one missing.
 */
public final class InvoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView status;

  private InvoiceItemBinding(@NonNull LinearLayout rootView, TextView title, TextView subtitle, TextView amount, TextView reference, TextView status) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.amount = amount;
    this.reference = reference;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the layout params generated for parent;
    // if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.invoice_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    // Checks run in field order and stop at the first gap: with amount and status both absent, the
    // message names only amount's id.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.invoice_detail_item_title);
    if (title == null) throw missing(rootView, R.id.invoice_detail_item_title);
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.invoice_detail_item_subtitle);
    if (subtitle == null) throw missing(rootView, R.id.invoice_detail_item_subtitle);
    TextView amount = ViewBindings.findChildViewById(rootView, R.id.invoice_detail_item_amount);
    if (amount == null) throw missing(rootView, R.id.invoice_detail_item_amount);
    TextView reference = ViewBindings.findChildViewById(rootView, R.id.invoice_detail_item_reference);
    if (reference == null) throw missing(rootView, R.id.invoice_detail_item_reference);
    TextView status = ViewBindings.findChildViewById(rootView, R.id.invoice_detail_item_status);
    if (status == null) throw missing(rootView, R.id.invoice_detail_item_status);
    return new InvoiceItemBinding((LinearLayout) rootView, title, subtitle, amount, reference, status);
  }

  /**
   * Returns the exception rather than throwing it, so each check in bind reads as a throw; the
   * message carries the full resource name in getResourceName's package:id/entry form.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
