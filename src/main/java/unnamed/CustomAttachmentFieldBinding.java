/*
 * Binds the attachment field's merge layout. inflate adds the layout's views straight into the
 * given parent and binds that parent, so the binding's root is the caller's view group rather than
 * a view of the layout. The fields cover the title, optional tag and description, the attachment
 * list, two attach buttons (the platform Button and the design system's Button), two message rows
 * with close icons, and an information view. bind requires all twelve views and throws an
 * exception naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.crs.customview.InformationView;

/**
 * Typed references for R.layout.custom_attachment_field, a merge layout: its views are added to the parent given to
 * inflate, and that parent is the root.
 */
public final class CustomAttachmentFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvIsOptional;
  @NonNull public final TextView tvDescription;
  @NonNull public final RecyclerView cafRecyclerView;
  @NonNull public final Button buttonAttach;
  /**
   * Written fully qualified because the simple name Button is already taken by the imported
   * platform widget.
   */
  @NonNull public final com.dranero.android.beesdsm.components.hexadsm.button.Button buttonAttachHexa;
  @NonNull public final LinearLayout containerMessage;
  @NonNull public final TextView tvMessage;
  @NonNull public final ImageView buttonCloseMessage;
  @NonNull public final LinearLayout containerMessageError;
  @NonNull public final ImageView buttonCloseMessageError;
  @NonNull public final InformationView cafInfoView;

  private CustomAttachmentFieldBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvIsOptional, @NonNull TextView tvDescription, @NonNull RecyclerView cafRecyclerView, @NonNull Button buttonAttach, @NonNull com.dranero.android.beesdsm.components.hexadsm.button.Button buttonAttachHexa, @NonNull LinearLayout containerMessage, @NonNull TextView tvMessage, @NonNull ImageView buttonCloseMessage, @NonNull LinearLayout containerMessageError, @NonNull ImageView buttonCloseMessageError, @NonNull InformationView cafInfoView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvIsOptional = tvIsOptional;
    this.tvDescription = tvDescription;
    this.cafRecyclerView = cafRecyclerView;
    this.buttonAttach = buttonAttach;
    this.buttonAttachHexa = buttonAttachHexa;
    this.containerMessage = containerMessage;
    this.tvMessage = tvMessage;
    this.buttonCloseMessage = buttonCloseMessage;
    this.containerMessageError = containerMessageError;
    this.buttonCloseMessageError = buttonCloseMessageError;
    this.cafInfoView = cafInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * attachToParent is not read, and the views always go into parent because a merge layout needs a
   * parent to hold them. Calling this twice on one parent adds a second copy of every view, and
   * bind then resolves each id to the earlier copy.
   */
  @NonNull
  public static CustomAttachmentFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    inflater.inflate(R.layout.custom_attachment_field, parent);
    return bind(parent);
  }

  /**
   * Java evaluates the arguments left to right, so the lookups run in that order. The exception
   * therefore names the first missing id in this list, not necessarily the first in the layout.
   */
  @NonNull
  public static CustomAttachmentFieldBinding bind(@NonNull View rootView) {
    return new CustomAttachmentFieldBinding(rootView, find(rootView, R.id.tvTitle), find(rootView, R.id.tvIsOptional), find(rootView, R.id.tvDescription), find(rootView, R.id.cafRecyclerView), find(rootView, R.id.buttonAttach), find(rootView, R.id.buttonAttachHexa), find(rootView, R.id.containerMessage), find(rootView, R.id.tvMessage), find(rootView, R.id.buttonCloseMessage), find(rootView, R.id.containerMessageError), find(rootView, R.id.buttonCloseMessageError), find(rootView, R.id.cafInfoView));
  }

  /**
   * Searches under the root's children only. Here the root is the parent that received the merged
   * views, so they sit exactly where this search looks.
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
