/*
 * Binds the free-goods selection layout's root LinearLayout and four of its children into final
 * fields, once, so callers use them without lookups. inflate builds the view tree unattached and
 * adds it to the parent only when asked. bind then finds each child by id in a fixed order and
 * stops at the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.free_goods_selection_fragment: the free-goods step's toolbar, its
 * list of offers and items, and the bottom bar with the confirm button.
 */
public final class FreeGoodsSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BeesToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button confirmButton;

  private FreeGoodsSelectionFragmentBinding(@NonNull LinearLayout rootView, @NonNull BeesToolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomContainer, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.bottomContainer = bottomContainer;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeGoodsSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the root's XML layout params be resolved against
    // it. The root is then added by hand, so bind always receives this same root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.free_goods_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeGoodsSelectionFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for when the labelled block is left. For example, if
    // the toolbar is found but recyclerView is not, id is R.id.recyclerView at the break, and the
    // message names that view.
    int id;
    missingId: {
      id = R.id.toolbar;
      BeesToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found. A root of
      // another type throws ClassCastException here.
      return new FreeGoodsSelectionFragmentBinding((LinearLayout) rootView, toolbar, recyclerView, bottomContainer,
          confirmButton);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
