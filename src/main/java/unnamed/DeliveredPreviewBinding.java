/*
 * Binds the delivered-order preview layout to its views. inflate expands the layout and hands the
 * new root to bind, which looks up each required child by id and builds the binding only if all
 * nine are found. The root, a FrameLayout, fills both rootView and containerRatingMyDelivery, so
 * those two always refer to the same view. Every field is final and set once in the private
 * constructor, which only bind calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.delivered_preview.
 */
public final class DeliveredPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: it is the root view itself.
   */
  @NonNull
  public final FrameLayout containerRatingMyDelivery;

  @NonNull
  public final LinearLayout ratingMyDeliveredCard;

  @NonNull
  public final ImageView imageViewDeliveryIcon;

  @NonNull
  public final TextView textViewStatusDelivery;

  @NonNull
  public final TextView textViewSubtitleDelivery;

  @NonNull
  public final TextView textViewDateLabelDelivery;

  @NonNull
  public final TextView textViewDateDelivery;

  @NonNull
  public final TextView textViewPriceDelivery;

  @NonNull
  public final TextView vendorNameDelivery;

  @NonNull
  public final FrameLayout thumbnailContainerDelivery;

  /**
   * Reached only from bind, after every child has been found, so no argument is null.
   */
  private DeliveredPreviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ratingMyDeliveredCard, @NonNull ImageView imageViewDeliveryIcon, @NonNull TextView textViewStatusDelivery, @NonNull TextView textViewSubtitleDelivery, @NonNull TextView textViewDateLabelDelivery, @NonNull TextView textViewDateDelivery, @NonNull TextView textViewPriceDelivery, @NonNull TextView vendorNameDelivery, @NonNull FrameLayout thumbnailContainerDelivery) {
    this.rootView = rootView;
    this.containerRatingMyDelivery = rootView;
    this.ratingMyDeliveredCard = ratingMyDeliveredCard;
    this.imageViewDeliveryIcon = imageViewDeliveryIcon;
    this.textViewStatusDelivery = textViewStatusDelivery;
    this.textViewSubtitleDelivery = textViewSubtitleDelivery;
    this.textViewDateLabelDelivery = textViewDateLabelDelivery;
    this.textViewDateDelivery = textViewDateDelivery;
    this.textViewPriceDelivery = textViewPriceDelivery;
    this.vendorNameDelivery = vendorNameDelivery;
    this.thumbnailContainerDelivery = thumbnailContainerDelivery;
  }

  /**
   * The FrameLayout passed to bind, the same object as containerRatingMyDelivery.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveredPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, but with the parent, so the root gets layout params from it;
    // attaching is done just below if asked.
    View root = inflater.inflate(R.layout.delivered_preview, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveredPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this block, skipping the constructor, while id still holds
    // the id that was looked for, so the error names that view. Example: if textViewDateDelivery
    // is absent, the first five lookups succeed and the exception names its id.
    missingId: {
      id = R.id.ratingMyDeliveredCard;
      LinearLayout ratingMyDeliveredCard = ViewBindings.findChildViewById(rootView, id);
      if (ratingMyDeliveredCard == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryIcon;
      ImageView imageViewDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.textViewStatusDelivery;
      TextView textViewStatusDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusDelivery == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleDelivery;
      TextView textViewSubtitleDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleDelivery == null) {
        break missingId;
      }

      id = R.id.textViewDateLabelDelivery;
      TextView textViewDateLabelDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLabelDelivery == null) {
        break missingId;
      }

      id = R.id.textViewDateDelivery;
      TextView textViewDateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateDelivery == null) {
        break missingId;
      }

      id = R.id.textViewPriceDelivery;
      TextView textViewPriceDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceDelivery == null) {
        break missingId;
      }

      id = R.id.vendorNameDelivery;
      TextView vendorNameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameDelivery == null) {
        break missingId;
      }

      id = R.id.thumbnailContainerDelivery;
      FrameLayout thumbnailContainerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainerDelivery == null) {
        break missingId;
      }

      // The root must be a FrameLayout, else this cast throws ClassCastException.
      return new DeliveredPreviewBinding((FrameLayout) rootView, ratingMyDeliveredCard, imageViewDeliveryIcon, textViewStatusDelivery, textViewSubtitleDelivery, textViewDateLabelDelivery, textViewDateDelivery, textViewPriceDelivery, vendorNameDelivery, thumbnailContainerDelivery);
    }
    // getResourceName gives the full name (package:id/entry) of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
