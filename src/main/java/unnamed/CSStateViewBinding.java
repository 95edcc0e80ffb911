/*
 * Binds the cs_state_view layout for a screen state with an image, texts and a button. inflate
 * creates the view tree and can add it to a parent. bind then resolves the four child views by id
 * and throws on the first one the layout lacks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.cs_state_view.
 */
public final class CSStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final ImageView stateImageView;
  @NonNull public final TextView stateTitleView;
  @NonNull public final TextView stateDescriptionView;
  @NonNull public final Button stateButtonView;

  private CSStateViewBinding(@NonNull View rootView, @NonNull ImageView stateImageView, @NonNull TextView stateTitleView, @NonNull TextView stateDescriptionView, @NonNull Button stateButtonView) {
    this.rootView = rootView;
    this.stateImageView = stateImageView;
    this.stateTitleView = stateTitleView;
    this.stateDescriptionView = stateDescriptionView;
    this.stateButtonView = stateButtonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CSStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSStateViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own view rather than the parent, which is the view
    // bind searches.
    View root = inflater.inflate(R.layout.cs_state_view, parent, false);
    if (attachToParent) {
      // parent is used here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSStateViewBinding bind(@NonNull View rootView) {
    // bind also accepts a view inflated elsewhere, as long as all four ids are found below it.
    return new CSStateViewBinding((View) rootView, find(rootView, R.id.stateImageView), find(rootView, R.id.stateTitleView), find(rootView, R.id.stateDescriptionView), find(rootView, R.id.stateButtonView));
  }

  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById returns null for a missing view, so this check turns that case into an
    // exception that names the id.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
