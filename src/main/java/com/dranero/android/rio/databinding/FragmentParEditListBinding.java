/*
 * Holds typed references to the six views of the fragment_par_edit_list layout, whose root must be
 * a LinearLayout. inflate builds the layout and hands it to bind; bind looks up each id in a fixed
 * order and either returns a binding with all six views or throws on the first one that is
 * missing. The references are final and set once in the constructor, so they live as long as the
 * inflated views.
 */
package com.dranero.android.rio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.rio.R;

/**
 * Typed references for R.layout.fragment_par_edit_list: the legacy PAR edit list (the PAR levels
 * switch, progress, empty and error notes, the cells and the save button).
 */
public final class FragmentParEditListBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot for the fragment to show.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch parEditListSwitch;

  @NonNull
  public final ProgressBar parEditListProgress;

  @NonNull
  public final TextView parEditListEmpty;

  @NonNull
  public final TextView parEditListError;

  @NonNull
  public final RecyclerView parEditList;

  @NonNull
  public final Button parEditListSave;

  /**
   * Private: instances come only from bind, once every view has been found.
   */
  private FragmentParEditListBinding(@NonNull LinearLayout rootView, @NonNull Switch parEditListSwitch, @NonNull ProgressBar parEditListProgress, @NonNull TextView parEditListEmpty, @NonNull TextView parEditListError, @NonNull RecyclerView parEditList, @NonNull Button parEditListSave) {
    this.rootView = rootView;
    this.parEditListSwitch = parEditListSwitch;
    this.parEditListProgress = parEditListProgress;
    this.parEditListEmpty = parEditListEmpty;
    this.parEditListError = parEditListError;
    this.parEditList = parEditList;
    this.parEditListSave = parEditListSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so the parent can supply layout params without
    // the view being added yet.
    View root = inflater.inflate(R.layout.fragment_par_edit_list, parent, false);
    // Attaching is a separate step; when it is requested, the caller has to pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParEditListBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on a break it names the view that was not found.
    int id;
    // A break from this labelled block skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.id.parEditListSwitch;
      // findChildViewById searches below the root, not the root view itself.
      Switch parEditListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (parEditListSwitch == null) {
        break missingId;
      }
      id = R.id.parEditListProgress;
      ProgressBar parEditListProgress = ViewBindings.findChildViewById(rootView, id);
      if (parEditListProgress == null) {
        break missingId;
      }
      id = R.id.parEditListEmpty;
      TextView parEditListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (parEditListEmpty == null) {
        break missingId;
      }
      id = R.id.parEditListError;
      TextView parEditListError = ViewBindings.findChildViewById(rootView, id);
      if (parEditListError == null) {
        break missingId;
      }
      id = R.id.parEditList;
      RecyclerView parEditList = ViewBindings.findChildViewById(rootView, id);
      if (parEditList == null) {
        break missingId;
      }
      id = R.id.parEditListSave;
      Button parEditListSave = ViewBindings.findChildViewById(rootView, id);
      if (parEditListSave == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentParEditListBinding((LinearLayout) rootView, parEditListSwitch, parEditListProgress, parEditListEmpty, parEditListError, parEditList, parEditListSave);
    }
    // Turns the failing id into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
