/*
 * Holds typed references to the seven views of the fragment_par_list layout, whose root must be a
 * LinearLayout. inflate builds the layout and passes it to bind, which looks up each id in turn
 * and returns a binding only when all seven are present. Otherwise it throws, naming the first
 * missing id. Each field is final and set once in the private constructor.
 */
package com.dranero.android.rio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.rio.R;

/**
 * Typed references for R.layout.fragment_par_list: the legacy PAR list (its edit button, progress,
 * empty and error notes, the cells, the added total and the add-all button).
 */
public final class FragmentParListBinding implements ViewBinding {
  /**
   * The root LinearLayout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button parListEdit;

  @NonNull
  public final ProgressBar parListProgress;

  @NonNull
  public final TextView parListEmpty;

  @NonNull
  public final TextView parListError;

  @NonNull
  public final RecyclerView parList;

  @NonNull
  public final TextView parListTotal;

  @NonNull
  public final Button parListAddAll;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentParListBinding(@NonNull LinearLayout rootView, @NonNull Button parListEdit, @NonNull ProgressBar parListProgress, @NonNull TextView parListEmpty, @NonNull TextView parListError, @NonNull RecyclerView parList, @NonNull TextView parListTotal, @NonNull Button parListAddAll) {
    this.rootView = rootView;
    this.parListEdit = parListEdit;
    this.parListProgress = parListProgress;
    this.parListEmpty = parListEmpty;
    this.parListError = parListError;
    this.parList = parList;
    this.parListTotal = parListTotal;
    this.parListAddAll = parListAddAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is not added yet.
    View root = inflater.inflate(R.layout.fragment_par_list, parent, false);
    // Adding to the parent is done only on request; in that case the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the exception can name whichever view was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return.
    missingId: {
      id = R.id.parListEdit;
      // The search covers the views below the root; the root itself is not matched.
      Button parListEdit = ViewBindings.findChildViewById(rootView, id);
      if (parListEdit == null) {
        break missingId;
      }
      id = R.id.parListProgress;
      ProgressBar parListProgress = ViewBindings.findChildViewById(rootView, id);
      if (parListProgress == null) {
        break missingId;
      }
      id = R.id.parListEmpty;
      TextView parListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (parListEmpty == null) {
        break missingId;
      }
      id = R.id.parListError;
      TextView parListError = ViewBindings.findChildViewById(rootView, id);
      if (parListError == null) {
        break missingId;
      }
      id = R.id.parList;
      RecyclerView parList = ViewBindings.findChildViewById(rootView, id);
      if (parList == null) {
        break missingId;
      }
      id = R.id.parListTotal;
      TextView parListTotal = ViewBindings.findChildViewById(rootView, id);
      if (parListTotal == null) {
        break missingId;
      }
      id = R.id.parListAddAll;
      Button parListAddAll = ViewBindings.findChildViewById(rootView, id);
      if (parListAddAll == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a layout with a different root type fails here with a
      // ClassCastException.
      return new FragmentParListBinding((LinearLayout) rootView, parListEdit, parListProgress, parListEmpty, parListError, parList, parListTotal, parListAddAll);
    }
    // The id's resource name goes into the message, for example the package's id/parListTotal when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
