/*
 * Gives typed access to the cross-sell popup header: two image views, two text views and a footer
 * held as a plain View. inflate builds the layout without attaching it, adds it to the parent if
 * asked, then calls bind. bind looks up the five views by ID in declaration order. The first
 * lookup that returns null stops the search and raises a NullPointerException naming that ID;
 * otherwise every field is set and non-null.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beerrecommender.R;

/**
 * Typed references for R.layout.recommender_popup_header: the cross-sell popup list's header (close, image, title, description, footer line).
 */
public final class RecommenderPopupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommenderPopupClose;

  @NonNull
  public final ImageView recommenderPopupImage;

  @NonNull
  public final TextView recommenderPopupTitle;

  @NonNull
  public final TextView recommenderPopupDescription;

  /**
   * Typed as View, so any view class in the layout can carry this ID, but callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View recommenderPopupFooter;

  private RecommenderPopupHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView recommenderPopupClose, @NonNull ImageView recommenderPopupImage, @NonNull TextView recommenderPopupTitle, @NonNull TextView recommenderPopupDescription, @NonNull View recommenderPopupFooter) {
    this.rootView = rootView;
    this.recommenderPopupClose = recommenderPopupClose;
    this.recommenderPopupImage = recommenderPopupImage;
    this.recommenderPopupTitle = recommenderPopupTitle;
    this.recommenderPopupDescription = recommenderPopupDescription;
    this.recommenderPopupFooter = recommenderPopupFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderPopupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommenderPopupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view this layout's root rather than parent, which is what
    // bind expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.recommender_popup_header, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommenderPopupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. If the title is found but
    // recommenderPopupDescription is not, id holds the description ID, the message names it, and
    // the footer lookup is never tried.
    missingId: {
      id = R.id.recommenderPopupClose;
      ImageView recommenderPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (recommenderPopupClose == null) {
        break missingId;
      }

      id = R.id.recommenderPopupImage;
      ImageView recommenderPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (recommenderPopupImage == null) {
        break missingId;
      }

      id = R.id.recommenderPopupTitle;
      TextView recommenderPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommenderPopupTitle == null) {
        break missingId;
      }

      id = R.id.recommenderPopupDescription;
      TextView recommenderPopupDescription = ViewBindings.findChildViewById(rootView, id);
      if (recommenderPopupDescription == null) {
        break missingId;
      }

      id = R.id.recommenderPopupFooter;
      View recommenderPopupFooter = ViewBindings.findChildViewById(rootView, id);
      if (recommenderPopupFooter == null) {
        break missingId;
      }

      return new RecommenderPopupHeaderBinding((LinearLayout) rootView, recommenderPopupClose, recommenderPopupImage, recommenderPopupTitle, recommenderPopupDescription, recommenderPopupFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
