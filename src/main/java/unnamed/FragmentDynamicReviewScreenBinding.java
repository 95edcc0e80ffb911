/*
 * Gives typed access to the new request's review screen, whose root is a FrameLayout. Every lookup
 * happens in the private constructor. The only entry point is the one-argument inflate, which
 * inflates with no parent and casts the root. Two fields wrap included layouts in their own
 * binding types. The rest are plain views: back and close icons, the subcategory title, the info
 * and address containers, and two design containers that each have a submit button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.fragment_dynamic_review_screen (a new request's review).
 */
public final class FragmentDynamicReviewScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the included layout's root, found under R.id.reviewContent, in its own binding type
   * through that type's bind.
   */
  @NonNull public final ReviewContentBinding reviewContent;
  @NonNull public final ReviewLoadingBinding loadingReviewNewTicket;
  @NonNull public final ImageView btBack;
  @NonNull public final ImageView btClose;
  @NonNull public final LinearLayout clOldDesign;
  @NonNull public final TextView tvSubcategory;
  @NonNull public final LinearLayout llReviewInfoContainer;
  @NonNull public final LinearLayout llAddressContainer;
  @NonNull public final Button btSubmit;
  @NonNull public final LinearLayout clNewDesign;
  /**
   * A design-system button type, unlike btSubmit, which is android.widget.Button. Each button is
   * looked up under its own id.
   */
  @NonNull public final com.dranero.android.beesdsm.components.hexadsm.button.Button btSubmitHexa;

  /**
   * Fields are filled in declaration order. The first find that gets null throws, so a partly
   * filled binding never leaves this constructor.
   */
  private FragmentDynamicReviewScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.reviewContent = ReviewContentBinding.bind(find(rootView, R.id.reviewContent));
    this.loadingReviewNewTicket = ReviewLoadingBinding.bind(find(rootView, R.id.loadingReviewNewTicket));
    this.btBack = find(rootView, R.id.btBack);
    this.btClose = find(rootView, R.id.btClose);
    this.clOldDesign = find(rootView, R.id.clOldDesign);
    this.tvSubcategory = find(rootView, R.id.tvSubcategory);
    this.llReviewInfoContainer = find(rootView, R.id.llReviewInfoContainer);
    this.llAddressContainer = find(rootView, R.id.llAddressContainer);
    this.btSubmit = find(rootView, R.id.btSubmit);
    this.clNewDesign = find(rootView, R.id.clNewDesign);
    this.btSubmitHexa = find(rootView, R.id.btSubmitHexa);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicReviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast is needed because the constructor takes a FrameLayout. A layout whose root is
    // another type fails here with a ClassCastException before any child is looked up.
    return new FragmentDynamicReviewScreenBinding((FrameLayout) inflater.inflate(R.layout.fragment_dynamic_review_screen, null, false));
  }

  /**
   * Generic lookup used by the constructor. It turns a missing child into a NullPointerException
   * that carries the id's resource name.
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
