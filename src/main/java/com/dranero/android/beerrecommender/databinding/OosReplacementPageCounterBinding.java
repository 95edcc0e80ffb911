/*
 * Binds the out-of-stock replacement page counter layout to a single typed text view. Inflating
 * and binding an existing root both go through bind, which finds the counter by id and throws if
 * it is absent. The root is cast to LinearLayout, so the layout's root must be one.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;

/**
 * Typed references for R.layout.oos_replacement_page_counter: "n of m" over the out-of-stock items.
 */
public final class OosReplacementPageCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oosReplacementPageCounter;

  private OosReplacementPageCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView oosReplacementPageCounter) {
    this.rootView = rootView;
    this.oosReplacementPageCounter = oosReplacementPageCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OosReplacementPageCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OosReplacementPageCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters, while the false
    // flag leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.oos_replacement_page_counter, parent, false);
    // Because the add happens here, a true flag with a null parent fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OosReplacementPageCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oosReplacementPageCounter;
      TextView oosReplacementPageCounter = ViewBindings.findChildViewById(rootView, id);
      if (oosReplacementPageCounter == null) {
        break missingId;
      }

      return new OosReplacementPageCounterBinding((LinearLayout) rootView, oosReplacementPageCounter);
    }
    // getResourceName gives the id in package:type/name form, and that string is what the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
