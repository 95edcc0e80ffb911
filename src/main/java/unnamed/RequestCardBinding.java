/*
 * Holds typed references to the views of the request card layout, so callers avoid repeated
 * lookups. inflate builds the view tree and hands it to bind. bind resolves all nine child views
 * once through find and passes them to the private constructor. Any missing id fails right there
 * with a NullPointerException that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.request_card.
 */
public final class RequestCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final View cardIndicator;
  @NonNull public final TextView cardStatus;
  @NonNull public final TextView cardTitle;
  @NonNull public final TextView cardRequestType;
  @NonNull public final TextView cardStore;
  @NonNull public final TextView cardUserName;
  @NonNull public final TextView cardResolution;
  @NonNull public final TextView cardCompleted;
  @NonNull public final TextView cardAction;

  private RequestCardBinding(@NonNull View rootView, @NonNull View cardIndicator, @NonNull TextView cardStatus, @NonNull TextView cardTitle, @NonNull TextView cardRequestType, @NonNull TextView cardStore, @NonNull TextView cardUserName, @NonNull TextView cardResolution, @NonNull TextView cardCompleted, @NonNull TextView cardAction) {
    this.rootView = rootView;
    this.cardIndicator = cardIndicator;
    this.cardStatus = cardStatus;
    this.cardTitle = cardTitle;
    this.cardRequestType = cardRequestType;
    this.cardStore = cardStore;
    this.cardUserName = cardUserName;
    this.cardResolution = cardResolution;
    this.cardCompleted = cardCompleted;
    this.cardAction = cardAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters without adding the
    // view. The view is added afterwards only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestCardBinding bind(@NonNull View rootView) {
    return new RequestCardBinding((View) rootView, find(rootView, R.id.cardIndicator), find(rootView, R.id.cardStatus), find(rootView, R.id.cardTitle), find(rootView, R.id.cardRequestType), find(rootView, R.id.cardStore), find(rootView, R.id.cardUserName), find(rootView, R.id.cardResolution), find(rootView, R.id.cardCompleted), find(rootView, R.id.cardAction));
  }

  private static <T extends View> T find(View rootView, int id) {
    // Looks among the root's descendants, not at the root itself.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The id's resource name makes the failure say which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
