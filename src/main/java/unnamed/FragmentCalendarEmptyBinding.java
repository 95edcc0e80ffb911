/*
 * Wraps an inflated fragment_calendar_empty layout so the screen reaches its confirm button as a
 * typed field. inflate builds the tree and hands it to bind. bind finds the button or throws, so
 * every binding holds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.fragment_calendar_empty: the classic no-delivery-date screen's confirm button.
 */
public final class FragmentCalendarEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Private, so a binding is only made by bind once the button has been found.
   */
  private FragmentCalendarEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_calendar_empty, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the id is set before the lookup, so breaking out leaves the id that was
    // missing.
    missingId: {
      id = R.id.confirmButton;
      // Searches the root's descendants for the button.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentCalendarEmptyBinding((LinearLayout) rootView, confirmButton);
    }
    // Turns the id into "package:id/name" for the exception message, ending in ":id/confirmButton"
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
