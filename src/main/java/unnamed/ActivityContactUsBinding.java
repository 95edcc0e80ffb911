/*
 * Holds typed references to the contact-us screen's header, five action buttons and four container
 * views. Each inflate overload ends in bind, which looks up every child by id through find and
 * wraps the toolbar child as a HeaderBinding. The first id not found stops binding with a
 * NullPointerException naming that id's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.crs.customview.CSButtonView;

/**
 * Typed references for R.layout.activity_contact_us.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final HeaderBinding toolbar;
  @NonNull public final CSButtonView newRequestButton;
  @NonNull public final CSButtonView chatUsButton;
  @NonNull public final CSButtonView callUsButton;
  @NonNull public final CSButtonView alternativeChannelButton;
  @NonNull public final CSButtonView representativesContactsButton;
  @NonNull public final View containerChatButton;
  @NonNull public final View containerCallUsButton;
  @NonNull public final View containerAlternativeChannelButton;
  @NonNull public final View containerRepresentativesContactsButton;

  /**
   * The constructor only stores references. All lookups and checks happen in bind, so every
   * looked-up view is non-null once an instance exists.
   */
  private ActivityContactUsBinding(@NonNull View rootView, @NonNull HeaderBinding toolbar, @NonNull CSButtonView newRequestButton, @NonNull CSButtonView chatUsButton, @NonNull CSButtonView callUsButton, @NonNull CSButtonView alternativeChannelButton, @NonNull CSButtonView representativesContactsButton, @NonNull View containerChatButton, @NonNull View containerCallUsButton, @NonNull View containerAlternativeChannelButton, @NonNull View containerRepresentativesContactsButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.newRequestButton = newRequestButton;
    this.chatUsButton = chatUsButton;
    this.callUsButton = callUsButton;
    this.alternativeChannelButton = alternativeChannelButton;
    this.representativesContactsButton = representativesContactsButton;
    this.containerChatButton = containerChatButton;
    this.containerCallUsButton = containerCallUsButton;
    this.containerAlternativeChannelButton = containerAlternativeChannelButton;
    this.containerRepresentativesContactsButton = containerRepresentativesContactsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The flag is applied with addView rather than passed to inflate, because inflating with
    // attach true returns the parent, not the inflated root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the toolbar is looked up first, and the first
    // absent id in this order is the one reported.
    return new ActivityContactUsBinding((View) rootView, HeaderBinding.bind(find(rootView, R.id.toolbar)), find(rootView, R.id.newRequestButton), find(rootView, R.id.chatUsButton), find(rootView, R.id.callUsButton), find(rootView, R.id.alternativeChannelButton), find(rootView, R.id.representativesContactsButton), find(rootView, R.id.containerChatButton), find(rootView, R.id.containerCallUsButton), find(rootView, R.id.containerAlternativeChannelButton), find(rootView, R.id.containerRepresentativesContactsButton));
  }

  /**
   * The generic return gives each call its field's type without a cast. A view of another type
   * under the id fails with ClassCastException where it is passed.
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
