/*
 * Holds typed references to ten child views of the item_ticket_history layout under its
 * LinearLayout root. Both inflate overloads end in bind, which looks up each child by id through
 * find and passes them to the private constructor in order. A missing id stops binding with an
 * exception, so a binding exists only when every view was found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.item_ticket_history.
 */
public final class ItemTicketHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final View historyCardContainer;
  @NonNull public final TextView historyCardTicketNumber;
  @NonNull public final TextView historyCardVendorName;
  @NonNull public final TextView historyCardSubject;
  @NonNull public final TextView dynamicLink;
  @NonNull public final TextView historyCardActionRequired;
  @NonNull public final TextView historyCardStatus;
  @NonNull public final ImageView historyCardStatusIcon;
  @NonNull public final View historyCardStatusIndicator;
  @NonNull public final TextView historyCardRequesterSla;

  private ItemTicketHistoryBinding(@NonNull LinearLayout rootView, @NonNull View historyCardContainer, @NonNull TextView historyCardTicketNumber, @NonNull TextView historyCardVendorName, @NonNull TextView historyCardSubject, @NonNull TextView dynamicLink, @NonNull TextView historyCardActionRequired, @NonNull TextView historyCardStatus, @NonNull ImageView historyCardStatusIcon, @NonNull View historyCardStatusIndicator, @NonNull TextView historyCardRequesterSla) {
    this.rootView = rootView;
    this.historyCardContainer = historyCardContainer;
    this.historyCardTicketNumber = historyCardTicketNumber;
    this.historyCardVendorName = historyCardVendorName;
    this.historyCardSubject = historyCardSubject;
    this.dynamicLink = dynamicLink;
    this.historyCardActionRequired = historyCardActionRequired;
    this.historyCardStatus = historyCardStatus;
    this.historyCardStatusIcon = historyCardStatusIcon;
    this.historyCardStatusIndicator = historyCardStatusIndicator;
    this.historyCardRequesterSla = historyCardRequesterSla;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketHistoryBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so a layout with another root type fails with
    // ClassCastException. The ten lookups run in argument order, and the first missing id throws
    // before the rest are tried.
    return new ItemTicketHistoryBinding((LinearLayout) rootView, find(rootView, R.id.historyCardContainer), find(rootView, R.id.historyCardTicketNumber), find(rootView, R.id.historyCardVendorName), find(rootView, R.id.historyCardSubject), find(rootView, R.id.dynamicLink), find(rootView, R.id.historyCardActionRequired), find(rootView, R.id.historyCardStatus), find(rootView, R.id.historyCardStatusIcon), find(rootView, R.id.historyCardStatusIndicator), find(rootView, R.id.historyCardRequesterSla));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view that is absent.
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
