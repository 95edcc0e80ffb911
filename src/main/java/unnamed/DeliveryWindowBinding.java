/*
 * Binds the checkout's delivery window layout to its nine required children. inflate expands the
 * layout and passes the root to bind, which searches for each child by id in field order and
 * builds the binding only when all are present. The one-argument inflate works detached, and the
 * three-argument one attaches to the parent on request. The root must be a LinearLayout, and
 * groupDeliveryDate is held only as a View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.customviews.AlertMessageView;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.delivery_window: the chosen delivery date with its fee and change button, the button that opens the dates, the alert and the progress.
 */
public final class DeliveryWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryDateRequired;

  @NonNull
  public final View groupDeliveryDate;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView selectedFee;

  @NonNull
  public final AppCompatButton changeDeliveryDateButton;

  @NonNull
  public final AppCompatButton openDeliveryWindowButton;

  @NonNull
  public final AlertMessageView deliveryAlertMessage;

  @NonNull
  public final ProgressBar progressOverlayDeliveryWindow;

  /**
   * Private; bind is the only caller, after all nine lookups succeed.
   */
  private DeliveryWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryDateRequired, @NonNull View groupDeliveryDate, @NonNull ImageView iconCalendar, @NonNull TextView selectedDate, @NonNull TextView selectedFee, @NonNull AppCompatButton changeDeliveryDateButton, @NonNull AppCompatButton openDeliveryWindowButton, @NonNull AlertMessageView deliveryAlertMessage, @NonNull ProgressBar progressOverlayDeliveryWindow) {
    this.rootView = rootView;
    this.deliveryDateRequired = deliveryDateRequired;
    this.groupDeliveryDate = groupDeliveryDate;
    this.iconCalendar = iconCalendar;
    this.selectedDate = selectedDate;
    this.selectedFee = selectedFee;
    this.changeDeliveryDateButton = changeDeliveryDateButton;
    this.openDeliveryWindowButton = openDeliveryWindowButton;
    this.deliveryAlertMessage = deliveryAlertMessage;
    this.progressOverlayDeliveryWindow = progressOverlayDeliveryWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout params are not applied until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.delivery_window, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this block, and id still holds that id, so the
    // exception names the missing view. Example: without openDeliveryWindowButton, the first six
    // lookups succeed and the seventh fails.
    missingId: {
      id = R.id.deliveryDateRequired;
      TextView deliveryDateRequired = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateRequired == null) {
        break missingId;
      }

      id = R.id.groupDeliveryDate;
      View groupDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryDate == null) {
        break missingId;
      }

      id = R.id.iconCalendar;
      ImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.selectedDate;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.selectedFee;
      TextView selectedFee = ViewBindings.findChildViewById(rootView, id);
      if (selectedFee == null) {
        break missingId;
      }

      id = R.id.changeDeliveryDateButton;
      AppCompatButton changeDeliveryDateButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryDateButton == null) {
        break missingId;
      }

      id = R.id.openDeliveryWindowButton;
      AppCompatButton openDeliveryWindowButton = ViewBindings.findChildViewById(rootView, id);
      if (openDeliveryWindowButton == null) {
        break missingId;
      }

      // The found view is assigned as AlertMessageView, so a view of another class under this id
      // throws ClassCastException.
      id = R.id.deliveryAlertMessage;
      AlertMessageView deliveryAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAlertMessage == null) {
        break missingId;
      }

      id = R.id.progressOverlayDeliveryWindow;
      ProgressBar progressOverlayDeliveryWindow = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlayDeliveryWindow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DeliveryWindowBinding((LinearLayout) rootView, deliveryDateRequired, groupDeliveryDate, iconCalendar, selectedDate, selectedFee, changeDeliveryDateButton, openDeliveryWindowButton, deliveryAlertMessage, progressOverlayDeliveryWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
