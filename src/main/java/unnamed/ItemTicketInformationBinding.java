/*
 * Holds typed references to the title and value TextViews of the item_ticket_information layout
 * under its LinearLayout root. Inflating leads to bind, which finds both children by id or throws
 * naming the first missing one.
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
 * Typed references for R.layout.item_ticket_information.
 */
public final class ItemTicketInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final TextView titleText;
  @NonNull public final TextView valueText;

  private ItemTicketInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketInformationBinding bind(@NonNull View rootView) {
    // The title is looked up before the value, so when both are absent only titleText is reported.
    return new ItemTicketInformationBinding((LinearLayout) rootView, find(rootView, R.id.titleText), find(rootView, R.id.valueText));
  }

  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches below rootView by id and returns null when nothing matches, which
    // the check below turns into an error.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
