/*
 * Gives typed access to the text field and its label. inflate attaches the layout's views to the
 * given parent and binds that parent; bind looks for editText before label and throws, naming the
 * first one absent.
 */
package com.dranero.android.beesdsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranero.android.beesdsm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.input_text, a merge layout: its label and field are added to the
 * parent given to inflate, and that parent is the root.
 */
public final class InputTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView label;

  private InputTextBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.input_text, parent);
    // bind searches all of parent's children in order. If parent already holds other views with
    // these ids, it may return one of those instead of the views just added.
    return bind(parent);
  }

  @NonNull
  public static InputTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The holder's root is the parent itself, so getRoot returns the container that was passed
      // in.
      return new InputTextBinding(rootView, editText, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
