/*
 * Holds typed references to the twelve views of the new-experience support section: a card pager
 * with its indicator and empty view, the request, contact and help-center buttons, and the
 * still-need-help block. inflate builds the root without attaching it, adds it to parent only when
 * attachToParent is true, and then binds it. bind looks up every view under the root through find
 * in constructor order. The first absent id raises a NullPointerException naming it, so a binding
 * exists only when all twelve views are in the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dranero.android.crs.customview.CSButtonView;

/**
 * Typed references for R.layout.customer_support_section_new_experience.
 */
public final class CustomerSupportSectionNewExperienceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final View carouselLayout;
  @NonNull public final TextView seeAllRequestsButton;
  /**
   * The binding only finds the pager; it shows no pages until the caller sets an adapter on it.
   */
  @NonNull public final ViewPager2 viewPagerCards;
  @NonNull public final LinearLayout carouselIndicatorContainer;
  @NonNull public final TextView emptyCarouselView;
  /**
   * The CSButtonView fields need that class at their ids; any other widget there fails with
   * ClassCastException when bind passes it to the constructor.
   */
  @NonNull public final CSButtonView myRequestsButton;
  @NonNull public final CSButtonView contactUsButton;
  @NonNull public final CSButtonView helpCenterButton;
  @NonNull public final View gridMenu;
  @NonNull public final View newContactUsButtonSeparator;
  @NonNull public final TextView stillNeedHelpTextView;
  @NonNull public final CSButtonView newContactUsButton;

  private CustomerSupportSectionNewExperienceBinding(@NonNull View rootView, @NonNull View carouselLayout, @NonNull TextView seeAllRequestsButton, @NonNull ViewPager2 viewPagerCards, @NonNull LinearLayout carouselIndicatorContainer, @NonNull TextView emptyCarouselView, @NonNull CSButtonView myRequestsButton, @NonNull CSButtonView contactUsButton, @NonNull CSButtonView helpCenterButton, @NonNull View gridMenu, @NonNull View newContactUsButtonSeparator, @NonNull TextView stillNeedHelpTextView, @NonNull CSButtonView newContactUsButton) {
    this.rootView = rootView;
    this.carouselLayout = carouselLayout;
    this.seeAllRequestsButton = seeAllRequestsButton;
    this.viewPagerCards = viewPagerCards;
    this.carouselIndicatorContainer = carouselIndicatorContainer;
    this.emptyCarouselView = emptyCarouselView;
    this.myRequestsButton = myRequestsButton;
    this.contactUsButton = contactUsButton;
    this.helpCenterButton = helpCenterButton;
    this.gridMenu = gridMenu;
    this.newContactUsButtonSeparator = newContactUsButtonSeparator;
    this.stillNeedHelpTextView = stillNeedHelpTextView;
    this.newContactUsButton = newContactUsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSupportSectionNewExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSupportSectionNewExperienceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params, and the flag below
    // decides whether the root is actually added.
    View root = inflater.inflate(R.layout.customer_support_section_new_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSupportSectionNewExperienceBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so when several views are missing the error reports
    // the first in this list.
    return new CustomerSupportSectionNewExperienceBinding((View) rootView, find(rootView, R.id.carouselLayout), find(rootView, R.id.seeAllRequestsButton), find(rootView, R.id.viewPagerCards), find(rootView, R.id.carouselIndicatorContainer), find(rootView, R.id.emptyCarouselView), find(rootView, R.id.myRequestsButton), find(rootView, R.id.contactUsButton), find(rootView, R.id.helpCenterButton), find(rootView, R.id.gridMenu), find(rootView, R.id.newContactUsButtonSeparator), find(rootView, R.id.stillNeedHelpTextView), find(rootView, R.id.newContactUsButton));
  }

  /**
   * The generic T matches each constructor parameter, and the resource name is looked up only when
   * a view is absent.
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
