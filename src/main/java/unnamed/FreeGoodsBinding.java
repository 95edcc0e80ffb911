/*
 * Gives typed access to the free goods section: a LinearLayout root with a header, a RecyclerView
 * of chosen free goods, a change button, and an empty-state section with its own button and
 * message. Both inflate overloads end in bind. bind resolves the six children in a fixed order
 * inside a labelled block and throws a NullPointerException for the first one missing. The binding
 * only holds references; nothing here sets which part is visible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.checkout.R;

/**
 * Typed references for R.layout.free_goods: the header, the free goods chosen, the change link and the button and message shown while none is chosen.
 */
public final class FreeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerFreeGoods;

  @NonNull
  public final RecyclerView freeGoodsRecycler;

  @NonNull
  public final AppCompatButton changeFreeGoods;

  /**
   * Typed as plain View, so a view of any type carrying this id is accepted, and callers get no
   * widget-specific methods on it.
   */
  @NonNull
  public final View emptyFreeGoodsSection;

  @NonNull
  public final Button freeGoodsButton;

  @NonNull
  public final TextView freeGoodsMessage;

  private FreeGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView headerFreeGoods, @NonNull RecyclerView freeGoodsRecycler, @NonNull AppCompatButton changeFreeGoods, @NonNull View emptyFreeGoodsSection, @NonNull Button freeGoodsButton, @NonNull TextView freeGoodsMessage) {
    this.rootView = rootView;
    this.headerFreeGoods = headerFreeGoods;
    this.freeGoodsRecycler = freeGoodsRecycler;
    this.changeFreeGoods = changeFreeGoods;
    this.emptyFreeGoodsSection = emptyFreeGoodsSection;
    this.freeGoodsButton = freeGoodsButton;
    this.freeGoodsMessage = freeGoodsMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The root is added to parent only when attachToParent is true,
    // and then bound.
    View root = inflater.inflate(R.layout.free_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeGoodsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at the throw it holds the id of the child whose
    // lookup returned null. Example: headerFreeGoods and freeGoodsRecycler are found but
    // changeFreeGoods is not. The block is left at the third check, and the message names the
    // changeFreeGoods resource.
    int id;
    missingId: {
      id = R.id.headerFreeGoods;
      TextView headerFreeGoods = ViewBindings.findChildViewById(rootView, id);
      if (headerFreeGoods == null) {
        break missingId;
      }

      id = R.id.freeGoodsRecycler;
      RecyclerView freeGoodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (freeGoodsRecycler == null) {
        break missingId;
      }

      id = R.id.changeFreeGoods;
      // findChildViewById is generic, so the cast to AppCompatButton happens at this assignment. A
      // view with this id but of another type fails with a ClassCastException here, not through
      // the null check.
      AppCompatButton changeFreeGoods = ViewBindings.findChildViewById(rootView, id);
      if (changeFreeGoods == null) {
        break missingId;
      }

      id = R.id.emptyFreeGoodsSection;
      View emptyFreeGoodsSection = ViewBindings.findChildViewById(rootView, id);
      if (emptyFreeGoodsSection == null) {
        break missingId;
      }

      id = R.id.freeGoodsButton;
      // This button is android.widget.Button, unlike changeFreeGoods. Each type is checked by the
      // cast at its assignment.
      Button freeGoodsButton = ViewBindings.findChildViewById(rootView, id);
      if (freeGoodsButton == null) {
        break missingId;
      }

      id = R.id.freeGoodsMessage;
      TextView freeGoodsMessage = ViewBindings.findChildViewById(rootView, id);
      if (freeGoodsMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast of the root to LinearLayout
      // is the last check before the binding is built.
      return new FreeGoodsBinding((LinearLayout) rootView, headerFreeGoods, freeGoodsRecycler, changeFreeGoods, emptyFreeGoodsSection, freeGoodsButton, freeGoodsMessage);
    }
    // Reached only through a break. getResourceName turns the failing id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
