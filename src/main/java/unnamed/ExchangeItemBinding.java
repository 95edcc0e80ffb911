/*
 * Holds typed references to every view of one exchange item row. The inflated root must be a
 * LinearLayout, and the private constructor looks up each child by id once, so callers reach them
 * through final fields. inflate never lets the inflater attach; it adds the root to the parent
 * itself only when asked. Each lookup goes through find, which throws a NullPointerException
 * naming the missing id's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.exchange_item.
 */
public final class ExchangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final LinearLayout headerContainer;
  @NonNull public final TextView textPosition;
  @NonNull public final CheckBox checkboxCompleted;
  @NonNull public final TextView textProductName;
  @NonNull public final TextView textSubtitle;
  @NonNull public final ImageView expandArrow;
  @NonNull public final LinearLayout layoutExpaded;
  @NonNull public final TextView textQuantityTitle;
  @NonNull public final Button buttonDecrease;
  @NonNull public final EditText editQuantity;
  @NonNull public final Button buttonIncrease;
  @NonNull public final ImageView iconQuantityError;
  @NonNull public final TextView textQuantityError;
  @NonNull public final TextView textReasonTitle;
  /**
   * Typed as a TextView, so only TextView methods are reachable on it without a cast.
   */
  @NonNull public final TextView spinner;
  @NonNull public final ImageView buttonClearReason;
  @NonNull public final ImageView iconReasonError;
  @NonNull public final TextView textReasonError;

  /**
   * Instances come only from inflate; the lookups run in field order, and the first missing view
   * stops construction with find's exception.
   */
  private ExchangeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.headerContainer = find(rootView, R.id.headerContainer);
    this.textPosition = find(rootView, R.id.textPosition);
    this.checkboxCompleted = find(rootView, R.id.checkboxCompleted);
    this.textProductName = find(rootView, R.id.textProductName);
    this.textSubtitle = find(rootView, R.id.textSubtitle);
    this.expandArrow = find(rootView, R.id.expandArrow);
    this.layoutExpaded = find(rootView, R.id.layoutExpaded);
    this.textQuantityTitle = find(rootView, R.id.textQuantityTitle);
    this.buttonDecrease = find(rootView, R.id.buttonDecrease);
    this.editQuantity = find(rootView, R.id.editQuantity);
    this.buttonIncrease = find(rootView, R.id.buttonIncrease);
    this.iconQuantityError = find(rootView, R.id.iconQuantityError);
    this.textQuantityError = find(rootView, R.id.textQuantityError);
    this.textReasonTitle = find(rootView, R.id.textReasonTitle);
    this.spinner = find(rootView, R.id.spinner);
    this.buttonClearReason = find(rootView, R.id.buttonClearReason);
    this.iconReasonError = find(rootView, R.id.iconReasonError);
    this.textReasonError = find(rootView, R.id.textReasonError);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, though a non-null parent still supplies the
    // root's layout params; the add happens below only when asked.
    View root = inflater.inflate(R.layout.exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout; any other root throws a
    // ClassCastException here.
    return new ExchangeItemBinding((LinearLayout) root);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // Null here means the layout has no view with this id under the root.
    if (view == null) {
      // getResourceName turns the numeric id into its resource name, so the message tells which
      // view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
