/*
 * Holds typed references to a summary section made of fourteen OrderSummaryItemView rows and a
 * title text view. inflate places the layout's content into a required parent and binds from that
 * parent. bind finds each of the fifteen children by id in numeric order; it builds the binding
 * only when all are present and otherwise throws an exception naming the first missing id. The
 * binding keeps no state beyond these final references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryItemView;

public final class OrderSummaryBinding implements RootViewBinding {
    /**
     * The view that bind was given; after inflate, this is the parent ViewGroup, not a view
     * created from the layout.
     */
    public final View rootView;
    /**
     * Item fields are declared in name order (1, 10, 11, …), but the constructor and bind fill
     * them in numeric order, so summaryItem10 is the tenth item argument to the constructor, not
     * the second.
     */
    public final OrderSummaryItemView summaryItem1;
    public final OrderSummaryItemView summaryItem10;
    public final OrderSummaryItemView summaryItem11;
    public final OrderSummaryItemView summaryItem12;
    public final OrderSummaryItemView summaryItem13;
    public final OrderSummaryItemView summaryItem14;
    public final OrderSummaryItemView summaryItem2;
    public final OrderSummaryItemView summaryItem3;
    public final OrderSummaryItemView summaryItem4;
    public final OrderSummaryItemView summaryItem5;
    public final OrderSummaryItemView summaryItem6;
    public final OrderSummaryItemView summaryItem7;
    public final OrderSummaryItemView summaryItem8;
    public final OrderSummaryItemView summaryItem9;
    /**
     * Looked up last, after all fourteen items.
     */
    public final AppCompatTextView titleView;

    /**
     * Stores the references without checks; bind is the path that ensures none is null. The
     * argument order is root, then items 1 to 14, then title.
     */
    public OrderSummaryBinding(View view, OrderSummaryItemView orderSummaryItemView, OrderSummaryItemView orderSummaryItemView2, OrderSummaryItemView orderSummaryItemView3, OrderSummaryItemView orderSummaryItemView4, OrderSummaryItemView orderSummaryItemView5, OrderSummaryItemView orderSummaryItemView6, OrderSummaryItemView orderSummaryItemView7, OrderSummaryItemView orderSummaryItemView8, OrderSummaryItemView orderSummaryItemView9, OrderSummaryItemView orderSummaryItemView10, OrderSummaryItemView orderSummaryItemView11, OrderSummaryItemView orderSummaryItemView12, OrderSummaryItemView orderSummaryItemView13, OrderSummaryItemView orderSummaryItemView14, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.summaryItem1 = orderSummaryItemView;
        this.summaryItem2 = orderSummaryItemView2;
        this.summaryItem3 = orderSummaryItemView3;
        this.summaryItem4 = orderSummaryItemView4;
        this.summaryItem5 = orderSummaryItemView5;
        this.summaryItem6 = orderSummaryItemView6;
        this.summaryItem7 = orderSummaryItemView7;
        this.summaryItem8 = orderSummaryItemView8;
        this.summaryItem9 = orderSummaryItemView9;
        this.summaryItem10 = orderSummaryItemView10;
        this.summaryItem11 = orderSummaryItemView11;
        this.summaryItem12 = orderSummaryItemView12;
        this.summaryItem13 = orderSummaryItemView13;
        this.summaryItem14 = orderSummaryItemView14;
        this.titleView = appCompatTextView;
    }

    @Override
    public View getRoot() {
        // Returns the stored root, typed as a plain View because bind accepts any view, including
        // the parent passed by inflate.
        return this.rootView;
    }

    /**
     * The given view is not cast to a layout type, so any View from which ChildViewFinder can
     * reach all fifteen ids can be bound.
     */
    public static OrderSummaryBinding bind(View view) {
        // i is reassigned just before every lookup, so when a lookup returns null the value left
        // in i is that view's id; for example, if items 1 to 4 are found and item 5 is not, i
        // holds summaryItem5's id at the throw.
        int i = SummaryViewIds.summaryItem1;
        OrderSummaryItemView orderSummaryItemView = (OrderSummaryItemView) ChildViewFinder.find(view, i);
        // Each nested check stops at the first null and falls through to the single throw below;
        // later ids are never looked up.
        if (orderSummaryItemView != null) {
            i = SummaryViewIds.summaryItem2;
            OrderSummaryItemView orderSummaryItemView2 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
            if (orderSummaryItemView2 != null) {
                i = SummaryViewIds.summaryItem3;
                OrderSummaryItemView orderSummaryItemView3 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                if (orderSummaryItemView3 != null) {
                    i = SummaryViewIds.summaryItem4;
                    OrderSummaryItemView orderSummaryItemView4 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                    if (orderSummaryItemView4 != null) {
                        i = SummaryViewIds.summaryItem5;
                        OrderSummaryItemView orderSummaryItemView5 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                        if (orderSummaryItemView5 != null) {
                            i = SummaryViewIds.summaryItem6;
                            OrderSummaryItemView orderSummaryItemView6 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                            if (orderSummaryItemView6 != null) {
                                i = SummaryViewIds.summaryItem7;
                                OrderSummaryItemView orderSummaryItemView7 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                                if (orderSummaryItemView7 != null) {
                                    i = SummaryViewIds.summaryItem8;
                                    OrderSummaryItemView orderSummaryItemView8 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                                    if (orderSummaryItemView8 != null) {
                                        i = SummaryViewIds.summaryItem9;
                                        OrderSummaryItemView orderSummaryItemView9 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                                        if (orderSummaryItemView9 != null) {
                                            i = SummaryViewIds.summaryItem10;
                                            OrderSummaryItemView orderSummaryItemView10 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                                            if (orderSummaryItemView10 != null) {
                                                i = SummaryViewIds.summaryItem11;
                                                OrderSummaryItemView orderSummaryItemView11 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                                                if (orderSummaryItemView11 != null) {
                                                    i = SummaryViewIds.summaryItem12;
                                                    OrderSummaryItemView orderSummaryItemView12 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                                                    if (orderSummaryItemView12 != null) {
                                                        i = SummaryViewIds.summaryItem13;
                                                        OrderSummaryItemView orderSummaryItemView13 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                                                        if (orderSummaryItemView13 != null) {
                                                            i = SummaryViewIds.summaryItem14;
                                                            OrderSummaryItemView orderSummaryItemView14 = (OrderSummaryItemView) ChildViewFinder.find(view, i);
                                                            if (orderSummaryItemView14 != null) {
                                                                i = SummaryViewIds.title;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ChildViewFinder.find(view, i);
                                                                if (appCompatTextView != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // because each lookup is cast, a view with a
                                                                    // matching id but a different type throws
                                                                    // ClassCastException rather than the missing-view
                                                                    // exception.
                                                                    return new OrderSummaryBinding(view, orderSummaryItemView, orderSummaryItemView2, orderSummaryItemView3, orderSummaryItemView4, orderSummaryItemView5, orderSummaryItemView6, orderSummaryItemView7, orderSummaryItemView8, orderSummaryItemView9, orderSummaryItemView10, orderSummaryItemView11, orderSummaryItemView12, orderSummaryItemView13, orderSummaryItemView14, appCompatTextView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message by turning the id left in i into its resource name through the given
        // view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * There is no attach flag: the layout is always attached to the parent, so a null parent is
     * rejected up front.
     */
    public static OrderSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root and no attach flag, LayoutInflater attaches the inflated
            // content to viewGroup, and the returned view is ignored.
            layoutInflater.inflate(LayoutResources.orderSummary, viewGroup);
            // Binding from the parent means getRoot returns viewGroup and the lookups start from
            // the parent rather than from a separate layout root.
            return bind(viewGroup);
        }
        // The message names the rejected argument.
        throw new NullPointerException("parent");
    }
}
