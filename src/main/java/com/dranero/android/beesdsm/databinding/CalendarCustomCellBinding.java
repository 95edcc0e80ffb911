/*
 * Gives code typed access to the three views of a calendar day cell. Both inflate overloads build
 * the cell from its layout and pass the new root to bind. bind searches beneath that root for day,
 * image and label in that order, then wraps them with the root in a new holder. bind also accepts
 * a view inflated elsewhere, provided its root is a LinearLayout, since the constructor call casts
 * it.
 */
package com.dranero.android.beesdsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dranero.android.beesdsm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.calendar_custom_cell: a day of the view calendar with its number,
 * the label above it (today, a month's first day) and the mark below it. All three children are
 * required; bind names the first one missing.
 */
public final class CalendarCustomCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView label;

  private CalendarCustomCellBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull AppCompatImageView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.day = day;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCustomCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params from, so the root's layout width and
    // height attributes are ignored until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCustomCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_custom_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCustomCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CalendarCustomCellBinding((LinearLayout) rootView, day, image, label);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns it into a package:id/name string, and itself throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
