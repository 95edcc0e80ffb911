/*
 * Binds the cs_button_view layout. inflate places the layout under an optional parent, and bind
 * then looks up its six child views by id. Every lookup must succeed before the binding is built,
 * so each public field is non-null afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.cs_button_view.
 */
public final class CSButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView titleTextView;
  @NonNull public final TextView subTitleTextView;
  @NonNull public final TextView descriptionTextView;
  @NonNull public final ImageView iconImageView;
  @NonNull public final View newMessageView;
  @NonNull public final ProgressBar progressBar;

  private CSButtonViewBinding(@NonNull View rootView, @NonNull TextView titleTextView, @NonNull TextView subTitleTextView, @NonNull TextView descriptionTextView, @NonNull ImageView iconImageView, @NonNull View newMessageView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subTitleTextView = subTitleTextView;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.newMessageView = newMessageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CSButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSButtonViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent. The
    // root is added by hand only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cs_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSButtonViewBinding bind(@NonNull View rootView) {
    // The lookups run in argument order. The first missing id throws, and the ids after it are not
    // searched.
    return new CSButtonViewBinding((View) rootView, find(rootView, R.id.titleTextView), find(rootView, R.id.subTitleTextView), find(rootView, R.id.descriptionTextView), find(rootView, R.id.iconImageView), find(rootView, R.id.newMessageView), find(rootView, R.id.progressBar));
  }

  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches each child and its descendants but not the root itself.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the id's resource name, so a crash report shows which view the layout
      // lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
