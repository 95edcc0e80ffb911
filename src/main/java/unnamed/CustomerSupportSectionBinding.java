/*
 * Holds typed references to the eleven views of the support section layout. inflate builds the
 * root without attaching it, adds it to parent only when attachToParent is true, and passes it to
 * bind. bind resolves every view under that root through find before calling the constructor.
 * Because find throws on the first absent id, a layout lacking any of these views fails at
 * inflation with a NullPointerException naming that id, and no field is ever left null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.customer_support_section.
 */
public final class CustomerSupportSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Fields declared as View accept any widget at their id; only the TextView fields need that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull public final View sectionGreyBox;
  @NonNull public final TextView viewHeader;
  @NonNull public final TextView viewTimeHeader;
  @NonNull public final TextView viewPhone;
  @NonNull public final TextView sectionBoxWhatsapp;
  @NonNull public final TextView viewArticles;
  @NonNull public final View viewLayout;
  @NonNull public final TextView sectionTvMyRequests;
  @NonNull public final View sectionContentNewMessages;
  @NonNull public final View loadingViewMyRequests;
  @NonNull public final TextView sectionTvHelpCenter;

  private CustomerSupportSectionBinding(@NonNull View rootView, @NonNull View sectionGreyBox, @NonNull TextView viewHeader, @NonNull TextView viewTimeHeader, @NonNull TextView viewPhone, @NonNull TextView sectionBoxWhatsapp, @NonNull TextView viewArticles, @NonNull View viewLayout, @NonNull TextView sectionTvMyRequests, @NonNull View sectionContentNewMessages, @NonNull View loadingViewMyRequests, @NonNull TextView sectionTvHelpCenter) {
    this.rootView = rootView;
    this.sectionGreyBox = sectionGreyBox;
    this.viewHeader = viewHeader;
    this.viewTimeHeader = viewTimeHeader;
    this.viewPhone = viewPhone;
    this.sectionBoxWhatsapp = sectionBoxWhatsapp;
    this.viewArticles = viewArticles;
    this.viewLayout = viewLayout;
    this.sectionTvMyRequests = sectionTvMyRequests;
    this.sectionContentNewMessages = sectionContentNewMessages;
    this.loadingViewMyRequests = loadingViewMyRequests;
    this.sectionTvHelpCenter = sectionTvHelpCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSupportSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSupportSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A null parent works only with attachToParent false; with true, addView is called on parent.
    View root = inflater.inflate(R.layout.customer_support_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSupportSectionBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so if several views are absent the exception
    // names the first one in this order.
    return new CustomerSupportSectionBinding((View) rootView, find(rootView, R.id.sectionGreyBox), find(rootView, R.id.viewHeader), find(rootView, R.id.viewTimeHeader), find(rootView, R.id.viewPhone), find(rootView, R.id.sectionBoxWhatsapp), find(rootView, R.id.viewArticles), find(rootView, R.id.viewLayout), find(rootView, R.id.sectionTvMyRequests), find(rootView, R.id.sectionContentNewMessages), find(rootView, R.id.loadingViewMyRequests), find(rootView, R.id.sectionTvHelpCenter));
  }

  /**
   * This is the single lookup used by bind; the generic return lets each call match its
   * constructor parameter's type without a cast written here.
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
