/*
 * Wraps an inflated fragment_calendar layout so the delivery calendar screen reaches its views as
 * typed fields. These are the warning group and text, the calendar, the legend, the minimum-order
 * alert, the included progress indicator's binding and the confirm button. inflate builds the tree
 * and hands it to bind. bind looks up every view by id and throws if any is absent, so a binding
 * that exists always holds all of them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.customviews.calendar.CustomCalendar;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.fragment_calendar: the delivery calendar, its warning, legend and
 * minimum-order alert, the pricing progress and the confirm button.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupWarningMessage;

  @NonNull
  public final TextView messageWarning;

  @NonNull
  public final CustomCalendar calendar;

  @NonNull
  public final TextView legendDeliveryDates;

  @NonNull
  public final TextView alertAllowedDate;

  /**
   * The binding of the included progress-indicator layout rather than its root view, so callers
   * reach the included views through it.
   */
  @NonNull
  public final CalendarProgressIndicatorBinding progressIndicator;

  @NonNull
  public final Button confirmButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupWarningMessage,
      @NonNull TextView messageWarning, @NonNull CustomCalendar calendar, @NonNull TextView legendDeliveryDates,
      @NonNull TextView alertAllowedDate, @NonNull CalendarProgressIndicatorBinding progressIndicator,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.groupWarningMessage = groupWarningMessage;
    this.messageWarning = messageWarning;
    this.calendar = calendar;
    this.legendDeliveryDates = legendDeliveryDates;
    this.alertAllowedDate = alertAllowedDate;
    this.progressIndicator = progressIndicator;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its id, and a missing view breaks out of the block.
    // The id left behind is therefore the one that was not found.
    missingId: {
      id = R.id.groupWarningMessage;
      // findChildViewById looks among the root's descendants, not at the root itself.
      LinearLayout groupWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupWarningMessage == null) {
        break missingId;
      }

      id = R.id.messageWarning;
      TextView messageWarning = ViewBindings.findChildViewById(rootView, id);
      if (messageWarning == null) {
        break missingId;
      }

      id = R.id.calendar;
      CustomCalendar calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.legendDeliveryDates;
      TextView legendDeliveryDates = ViewBindings.findChildViewById(rootView, id);
      if (legendDeliveryDates == null) {
        break missingId;
      }

      id = R.id.alertAllowedDate;
      TextView alertAllowedDate = ViewBindings.findChildViewById(rootView, id);
      if (alertAllowedDate == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The included layout is found as a plain View and then bound on its own.
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding, which is what the progressIndicator
      // field holds.
      CalendarProgressIndicatorBinding binding_progressIndicator = CalendarProgressIndicatorBinding.bind(progressIndicator);

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new FragmentCalendarBinding((LinearLayout) rootView, groupWarningMessage, messageWarning, calendar,
          legendDeliveryDates, alertAllowedDate, binding_progressIndicator, confirmButton);
    }
    // getResourceName gives the "package:id/name" form. For example, a layout without the calendar
    // ends the message with ":id/calendar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
