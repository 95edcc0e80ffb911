/*
 * Inflates or binds the alert layout, whose root must be a LinearLayout, and exposes its message,
 * action text and dismiss button. inflate always inflates unattached and then binds. bind checks
 * the three views in that order and throws an exception naming the first one absent.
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

/**
 * Typed references for R.layout.custom_alert_message: the message, the action (a phone) and the
 * dismiss button, all required.
 */
public final class CustomAlertMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final Button dismissButton;

  private CustomAlertMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull TextView actionText, @NonNull Button dismissButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.actionText = actionText;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflater-only overload here. A null parent works only while attachToParent is
   * false, since otherwise addView is called on it.
   */
  @NonNull
  public static CustomAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertMessageBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break out of the labeled block it
    // names the missing view. For example, if messageText is found but actionText is not, the
    // exception names actionText.
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CustomAlertMessageBinding((LinearLayout) rootView, messageText, actionText, dismissButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
