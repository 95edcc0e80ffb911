/*
 * Gives typed access to the root FrameLayout of the calendar progress layout. inflate builds the
 * view without attaching it, adds it to the parent only when asked, and passes the root to bind,
 * which casts it. getRoot returns that same FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.calendar_progress_indicator: the delivery calendar's progress while a day is priced.
 */
public final class CalendarProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CalendarProgressIndicatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated root rather than the parent, so bind
    // receives the FrameLayout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.calendar_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarProgressIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new CalendarProgressIndicatorBinding((FrameLayout) rootView);
  }
}
