/*
 * Binds the options field's merge layout, whose views live directly in the field view passed as
 * parent. It exposes the title, description texts, hint, select-more button, chip group, radio
 * group, error anchor and error texts. inflate adds the layout only when its radio group is not
 * already present, then binds the parent. bind requires all eleven views and throws an exception
 * naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.custom_options_field, a merge layout: its views are in the options field given to
 * inflate, which is the root.
 */
public final class CustomOptionsFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView tvTitle;
  @NonNull public final TextView sptvDescription;
  @NonNull public final TextView descriptionText;
  @NonNull public final TextView hintText;
  @NonNull public final Button ccbSelectMoreItems;
  @NonNull public final ChipGroup cgAnchor;
  @NonNull public final RadioGroup cofOptions;
  @NonNull public final View vErrorAnchor;
  @NonNull public final ImageView errorIcon;
  @NonNull public final TextView errorText;
  @NonNull public final TextView sptvErrorMessage;

  private CustomOptionsFieldBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView sptvDescription, @NonNull TextView descriptionText, @NonNull TextView hintText, @NonNull Button ccbSelectMoreItems, @NonNull ChipGroup cgAnchor, @NonNull RadioGroup cofOptions, @NonNull View vErrorAnchor, @NonNull ImageView errorIcon, @NonNull TextView errorText, @NonNull TextView sptvErrorMessage) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.sptvDescription = sptvDescription;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.ccbSelectMoreItems = ccbSelectMoreItems;
    this.cgAnchor = cgAnchor;
    this.cofOptions = cofOptions;
    this.vErrorAnchor = vErrorAnchor;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.sptvErrorMessage = sptvErrorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * attachToParent is not read, and parent is always the root of the binding.
   */
  @NonNull
  public static CustomOptionsFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The field's base class (CustomOptionsField) has already inflated the layout into the field.
    if (parent.findViewById(R.id.cofOptions) == null) {
      // Without this check, a second inflation would add a second copy of every view, and bind
      // would resolve each id to the earlier copy. The presence of cofOptions alone stands for the
      // whole layout: if it is found, nothing is inflated, and bind must find the other ten views
      // already in place.
      inflater.inflate(R.layout.custom_options_field, parent);
    }
    return bind(parent);
  }

  @NonNull
  public static CustomOptionsFieldBinding bind(@NonNull View rootView) {
    // Lookups run left to right. A view that is absent or of another class stops construction at
    // the first failing argument.
    return new CustomOptionsFieldBinding(rootView, find(rootView, R.id.tvTitle), find(rootView, R.id.sptvDescription), find(rootView, R.id.descriptionText), find(rootView, R.id.hintText), find(rootView, R.id.ccbSelectMoreItems), find(rootView, R.id.cgAnchor), find(rootView, R.id.cofOptions), find(rootView, R.id.vErrorAnchor), find(rootView, R.id.errorIcon), find(rootView, R.id.errorText), find(rootView, R.id.sptvErrorMessage));
  }

  /**
   * Looks under the root's children only, which is where the merge inflation put the views. A null
   * result becomes an exception naming the id.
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
