/*
 * Holds typed references to the ticket history row layout: its LinearLayout root and seven
 * children. These are the container, the new-message container and the texts for the ticket's
 * number, subject, description, age and rmsLink. The inflate overloads lead into bind, and bind
 * leads into the private constructor, so no binding is built while a view is missing. A root that
 * is not a LinearLayout fails at the cast in bind.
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
 * Typed references for R.layout.ticket_history.
 */
public final class TicketHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final View container;
  @NonNull public final View historyNewMessageContainer;
  @NonNull public final TextView tvTicketNumber;
  @NonNull public final TextView tvTicketSubject;
  @NonNull public final TextView tvTicketDescription;
  @NonNull public final TextView tvTicketAge;
  @NonNull public final TextView rmsLink;

  private TicketHistoryBinding(@NonNull LinearLayout rootView, @NonNull View container, @NonNull View historyNewMessageContainer, @NonNull TextView tvTicketNumber, @NonNull TextView tvTicketSubject, @NonNull TextView tvTicketDescription, @NonNull TextView tvTicketAge, @NonNull TextView rmsLink) {
    this.rootView = rootView;
    this.container = container;
    this.historyNewMessageContainer = historyNewMessageContainer;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTicketSubject = tvTicketSubject;
    this.tvTicketDescription = tvTicketDescription;
    this.tvTicketAge = tvTicketAge;
    this.rmsLink = rmsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so the returned binding's root
    // is the row itself and never the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketHistoryBinding bind(@NonNull View rootView) {
    // The arguments must stay in the constructor's order, and each lookup throws on its own
    // missing id.
    return new TicketHistoryBinding((LinearLayout) rootView, find(rootView, R.id.container), find(rootView, R.id.historyNewMessageContainer), find(rootView, R.id.tvTicketNumber), find(rootView, R.id.tvTicketSubject), find(rootView, R.id.tvTicketDescription), find(rootView, R.id.tvTicketAge), find(rootView, R.id.rmsLink));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message gives the full resource name of the id rather than its number, so a layout
      // that lacks this view is named in the crash.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
