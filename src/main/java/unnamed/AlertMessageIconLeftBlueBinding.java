/*
 * Binds the blue left-icon alert layout. inflate builds the tree and hands it to bind, which finds
 * the icon and then the text. A binding is returned only when both children exist and the root is
 * a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.alert_message_icon_left_blue: the left icon and the message text,
 * both required.
 */
public final class AlertMessageIconLeftBlueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView textMessage;

  private AlertMessageIconLeftBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLeft, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessageIconLeftBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMessageIconLeftBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent gives only layout params; addView attaches it, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.alert_message_icon_left_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessageIconLeftBlueBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break the message names exactly the
    // missing child; for example, it is textMessage when only the icon was found.
    int id;
    missingId: {
      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AlertMessageIconLeftBlueBinding((ConstraintLayout) rootView, iconLeft, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
