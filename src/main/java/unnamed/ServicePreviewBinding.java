/*
 * Holds typed references to the service preview layout's views, so callers need no lookups by id.
 * inflate() creates the layout and then calls bind(). bind() searches the root's children for each
 * of eleven required views in a fixed order. It builds the binding only when all are found;
 * otherwise it throws, naming the first id missing. The root FrameLayout is exposed twice, through
 * getRoot() and as containerRatingMyService.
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
 * Typed references for R.layout.service_preview.
 */
public final class ServicePreviewBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set to the root itself rather than searched for, so it is always the same FrameLayout that
   * getRoot() returns.
   */
  @NonNull
  public final FrameLayout containerRatingMyService;

  @NonNull
  public final LinearLayout ratingMyServiceCard;

  @NonNull
  public final ImageView imageViewServiceIcon;

  @NonNull
  public final TextView textViewStatusService;

  @NonNull
  public final TextView textViewSubtitleService;

  @NonNull
  public final TextView textViewCompletedOnService;

  @NonNull
  public final TextView vendorNameTicket;

  @NonNull
  public final TextView textViewCategoryService;

  @NonNull
  public final TextView textViewSubcategoryService;

  @NonNull
  public final TextView textViewLastCommentService;

  @NonNull
  public final TextView textViewShowMoreService;

  @NonNull
  public final FrameLayout thumbnailContainerService;

  /**
   * Private, so instances come only from bind(), after every child view was found.
   */
  private ServicePreviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ratingMyServiceCard, @NonNull ImageView imageViewServiceIcon, @NonNull TextView textViewStatusService, @NonNull TextView textViewSubtitleService, @NonNull TextView textViewCompletedOnService, @NonNull TextView vendorNameTicket, @NonNull TextView textViewCategoryService, @NonNull TextView textViewSubcategoryService, @NonNull TextView textViewLastCommentService, @NonNull TextView textViewShowMoreService, @NonNull FrameLayout thumbnailContainerService) {
    this.rootView = rootView;
    // The root doubles as the rating container; no separate lookup exists for it.
    this.containerRatingMyService = rootView;
    this.ratingMyServiceCard = ratingMyServiceCard;
    this.imageViewServiceIcon = imageViewServiceIcon;
    this.textViewStatusService = textViewStatusService;
    this.textViewSubtitleService = textViewSubtitleService;
    this.textViewCompletedOnService = textViewCompletedOnService;
    this.vendorNameTicket = vendorNameTicket;
    this.textViewCategoryService = textViewCategoryService;
    this.textViewSubcategoryService = textViewSubcategoryService;
    this.textViewLastCommentService = textViewLastCommentService;
    this.textViewShowMoreService = textViewShowMoreService;
    this.thumbnailContainerService = thumbnailContainerService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Attaching is done by hand
    // next, so bind() receives the same root either way.
    View root = inflater.inflate(R.layout.service_preview, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePreviewBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any missing view breaks out to the exception below. A complete lookup returns
    // from inside the block and never reaches it.
    missingId: {
      id = R.id.ratingMyServiceCard;
      // findChildViewById searches below the root, not the root itself, and gives null when no
      // view has this id.
      LinearLayout ratingMyServiceCard = ViewBindings.findChildViewById(rootView, id);
      if (ratingMyServiceCard == null) {
        break missingId;
      }

      id = R.id.imageViewServiceIcon;
      ImageView imageViewServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewServiceIcon == null) {
        break missingId;
      }

      id = R.id.textViewStatusService;
      TextView textViewStatusService = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusService == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleService;
      TextView textViewSubtitleService = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleService == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOnService;
      TextView textViewCompletedOnService = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOnService == null) {
        break missingId;
      }

      id = R.id.vendorNameTicket;
      TextView vendorNameTicket = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameTicket == null) {
        break missingId;
      }

      id = R.id.textViewCategoryService;
      TextView textViewCategoryService = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryService == null) {
        break missingId;
      }

      id = R.id.textViewSubcategoryService;
      TextView textViewSubcategoryService = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubcategoryService == null) {
        break missingId;
      }

      id = R.id.textViewLastCommentService;
      TextView textViewLastCommentService = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastCommentService == null) {
        break missingId;
      }

      id = R.id.textViewShowMoreService;
      TextView textViewShowMoreService = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMoreService == null) {
        break missingId;
      }

      id = R.id.thumbnailContainerService;
      FrameLayout thumbnailContainerService = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainerService == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ServicePreviewBinding((FrameLayout) rootView, ratingMyServiceCard, imageViewServiceIcon, textViewStatusService, textViewSubtitleService, textViewCompletedOnService, vendorNameTicket, textViewCategoryService, textViewSubcategoryService, textViewLastCommentService, textViewShowMoreService, thumbnailContainerService);
    }
    // Turns the numeric id into its resource name, of the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails on the first missing id; views later in the order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
