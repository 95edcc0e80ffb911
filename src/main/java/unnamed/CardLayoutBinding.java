/*
 * Binds a card layout whose root is a ConstraintLayout to typed references for a card, four linear
 * sections, a nested layout and a text view. bind searches the root for each child ID in a fixed
 * order and stops at the first one it cannot find, throwing an exception that carries that ID's
 * resource name. There is no inflate method here, so callers pass in a view tree that has already
 * been built.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranero.android.beesdsm.components.hexadsm.card.Card;

public final class CardLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Card card;

  public final LinearLayout topLayout;

  public final LinearLayout middleLayout;

  public final LinearLayout bottomLayout;

  public final LinearLayout extraLayout;

  public final ConstraintLayout container;

  /**
   * Holds a binding for the nested layout rather than a bare view, so callers reach its children
   * through that binding.
   */
  public final InnerLayoutBinding innerBinding;

  public final TextView text;

  public CardLayoutBinding(ConstraintLayout root, Card card,
      LinearLayout topLayout, LinearLayout middleLayout,
      LinearLayout bottomLayout, LinearLayout extraLayout,
      ConstraintLayout container, InnerLayoutBinding innerBinding, TextView text) {
    this.root = root;
    this.card = card;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.extraLayout = extraLayout;
    this.container = container;
    this.innerBinding = innerBinding;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CardLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = CardLayoutIds.card;
      Card card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = CardLayoutIds.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = CardLayoutIds.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = CardLayoutIds.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = CardLayoutIds.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // The root doubles as the container field, so root and container refer to the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = CardLayoutIds.inner_layout;
      // The nested layout is found as a plain View and then passed to InnerLayoutBinding.bind,
      // which builds the nested holder from that subtree.
      View innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }
      InnerLayoutBinding innerBinding = InnerLayoutBinding.bind(innerView);

      id = CardLayoutIds.text;
      // The text view is looked up last, so if it is missing, every earlier lookup, including the
      // nested bind, has already run.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CardLayoutBinding((ConstraintLayout) rootView, card, topLayout, middleLayout,
          bottomLayout, extraLayout, container, innerBinding, text);
    }
    // Reached only through a break, while id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
