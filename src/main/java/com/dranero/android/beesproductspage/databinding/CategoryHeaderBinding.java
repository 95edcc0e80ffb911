/*
 * Inflates or wraps the category header layout and keeps direct references to its title and
 * show-all button, found once when the binding is made. inflate only creates the views and hands
 * them to bind. bind looks up each required child in a fixed order and fails fast when one is
 * absent.
 */
package com.dranero.android.beesproductspage.databinding;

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
import com.dranero.android.beesproductspage.R;

/**
 * Typed references for R.layout.category_header: the classic category's title and its show-all button.
 */
public final class CategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button showAll;

  private CategoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Button showAll) {
    this.rootView = rootView;
    this.title = title;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching depends on the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves the id of the first
    // missing view for the error message.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.showAll;
      Button showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new CategoryHeaderBinding((LinearLayout) rootView, title, showAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
