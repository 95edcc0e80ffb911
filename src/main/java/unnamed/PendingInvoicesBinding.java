/*
 * Holds typed views of the pending invoice row layout. inflate inflates the layout unattached,
 * adds it to the parent when asked, and passes the root to bind. Bind looks up the invoice, due
 * date and status texts in that order and throws on the first one not found. missing builds that
 * exception from the ID's resource name.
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
 * Typed references for R.layout.pending_invoices_item: an invoice awaiting payment in the legacy pending list (PendingInvoicesViewHolder). All are required; bind names the first one missing.
 */
public final class PendingInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView statusText;

  /**
   * Called only from bind after each view was found, so all three fields hold views even though
   * these parameters carry no annotations.
   */
  private PendingInvoicesBinding(@NonNull LinearLayout rootView, TextView invoiceText, TextView dueDateText, TextView statusText) {
    this.rootView = rootView;
    this.invoiceText = invoiceText;
    this.dueDateText = dueDateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps bind working on the row's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pending_invoices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingInvoicesBinding bind(@NonNull View rootView) {
    // Checks stop at the first absent view, so a layout missing two of them reports only the
    // earlier one in this order.
    TextView invoiceText = ViewBindings.findChildViewById(rootView, R.id.pending_invoices_item_invoice_text);
    if (invoiceText == null) throw missing(rootView, R.id.pending_invoices_item_invoice_text);
    TextView dueDateText = ViewBindings.findChildViewById(rootView, R.id.pending_invoices_item_due_date_text);
    if (dueDateText == null) throw missing(rootView, R.id.pending_invoices_item_due_date_text);
    TextView statusText = ViewBindings.findChildViewById(rootView, R.id.pending_invoices_item_status_text);
    if (statusText == null) throw missing(rootView, R.id.pending_invoices_item_status_text);
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new PendingInvoicesBinding((LinearLayout) rootView, invoiceText, dueDateText, statusText);
  }

  /**
   * Returns rather than throws, so each caller writes throw itself and the compiler sees that path
   * of bind end there.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
