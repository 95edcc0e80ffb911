/*
 * Inflates or binds the bottom sheet layout, rooted in a LinearLayout. It exposes a close button,
 * title, message, a horizontal and a vertical button container, and two sets of cancel, remove and
 * confirm buttons, one named for each container. All eleven views are required. bind walks them in
 * declaration order and throws an exception naming the first one not found. The binding sets no
 * visibility, so the caller decides which button set is shown.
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
import com.dranero.android.beesdsm.components.hexadsm.textbutton.TextButton;
import com.dranero.android.cartcheckout.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed references for R.layout.custom_bottom_sheet: the sheet's close button, title and message, and its buttons side by side or stacked.
 */
public final class CustomBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButton closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout buttonHorizontalContainer;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout buttonVerticalContainer;

  @NonNull
  public final MaterialButton confirmButtonVertical;

  @NonNull
  public final MaterialButton removeButtonVertical;

  @NonNull
  public final MaterialButton cancelButtonVertical;

  private CustomBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextButton closeButton, @NonNull TextView title, @NonNull TextView message, @NonNull LinearLayout buttonHorizontalContainer, @NonNull MaterialButton cancelButton, @NonNull MaterialButton removeButton, @NonNull MaterialButton confirmButton, @NonNull LinearLayout buttonVerticalContainer, @NonNull MaterialButton confirmButtonVertical, @NonNull MaterialButton removeButtonVertical, @NonNull MaterialButton cancelButtonVertical) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.message = message;
    this.buttonHorizontalContainer = buttonHorizontalContainer;
    this.cancelButton = cancelButton;
    this.removeButton = removeButton;
    this.confirmButton = confirmButton;
    this.buttonVerticalContainer = buttonVerticalContainer;
    this.confirmButtonVertical = confirmButtonVertical;
    this.removeButtonVertical = removeButtonVertical;
    this.cancelButtonVertical = cancelButtonVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static CustomBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since otherwise addView is called on
   * it. Inflating unattached first and adding afterwards lets bind run on the layout's own root
   * rather than on parent.
   */
  @NonNull
  public static CustomBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetBinding bind(@NonNull View rootView) {
    // id carries the id of the lookup in progress so that the code after the labeled block can
    // name the missing view. Any break skips the return and falls through to the throw.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Both containers are required even when a screen uses only one button set.
      id = R.id.buttonHorizontalContainer;
      LinearLayout buttonHorizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.buttonVerticalContainer;
      LinearLayout buttonVerticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerticalContainer == null) {
        break missingId;
      }

      // The vertical buttons are looked up as confirm, remove, cancel, the reverse of the
      // horizontal set. This order decides which id is reported when several are missing.
      id = R.id.confirmButtonVertical;
      MaterialButton confirmButtonVertical = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonVertical == null) {
        break missingId;
      }

      id = R.id.removeButtonVertical;
      MaterialButton removeButtonVertical = ViewBindings.findChildViewById(rootView, id);
      if (removeButtonVertical == null) {
        break missingId;
      }

      id = R.id.cancelButtonVertical;
      MaterialButton cancelButtonVertical = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonVertical == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomBottomSheetBinding((LinearLayout) rootView, closeButton, title, message, buttonHorizontalContainer, cancelButton, removeButton, confirmButton, buttonVerticalContainer, confirmButtonVertical, removeButtonVertical, cancelButtonVertical);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
