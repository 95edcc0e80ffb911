/*
 * Gives typed access to the views of the ticket content item layout. Either inflate overload
 * inflates the layout and passes its root to bind. Bind looks up each required child by id and
 * hands them to the private constructor, so a binding exists only once every one of its five views
 * has been found. The root is cast to LinearLayout, and getRoot returns that same view.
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
 * Typed references for R.layout.ticket_content_item.
 */
public final class TicketContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final TextView authorText;
  @NonNull public final TextView messageText;
  @NonNull public final TextView dateText;
  @NonNull public final View divider;
  @NonNull public final LinearLayout attachmentsContainer;

  private TicketContentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView authorText, @NonNull TextView messageText, @NonNull TextView dateText, @NonNull View divider, @NonNull LinearLayout attachmentsContainer) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.messageText = messageText;
    this.dateText = dateText;
    this.divider = divider;
    this.attachmentsContainer = attachmentsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketContentItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added to the parent afterwards, so the method
    // returns the layout's own root rather than the parent. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.ticket_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketContentItemBinding bind(@NonNull View rootView) {
    // The lookups run in constructor order, and the first absent id throws before any object is
    // built.
    return new TicketContentItemBinding((LinearLayout) rootView, find(rootView, R.id.authorText), find(rootView, R.id.messageText), find(rootView, R.id.dateText), find(rootView, R.id.divider), find(rootView, R.id.attachmentsContainer));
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
