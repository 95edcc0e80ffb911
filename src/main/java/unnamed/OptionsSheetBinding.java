/*
 * Holds the options sheet's root and its camera, gallery and file entries. Inflate creates the
 * view and passes it to bind, which resolves each required child once and throws if any is
 * missing.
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
 * Typed references for R.layout.options_sheet (where an attachment comes from: camera, gallery, files).
 */
public final class OptionsSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView camera;
  @NonNull public final TextView gallery;
  @NonNull public final TextView file;

  private OptionsSheetBinding(@NonNull View rootView, @NonNull TextView camera, @NonNull TextView gallery, @NonNull TextView file) {
    this.rootView = rootView;
    this.camera = camera;
    this.gallery = gallery;
    this.file = file;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens explicitly afterwards, and
    // only when attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.options_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsSheetBinding bind(@NonNull View rootView) {
    // Children are looked up in the order camera, gallery, file, so the first missing one is the
    // one reported.
    return new OptionsSheetBinding(rootView, find(rootView, R.id.camera), find(rootView, R.id.gallery), find(rootView, R.id.file));
  }

  /**
   * The exception message carries the full resource name of the absent id.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
