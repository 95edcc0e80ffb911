/*
 * Typed references to the views of the shimmer loading layout, which is inflated straight into a
 * parent rather than into a root of its own. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that parent. bind looks up nine child views through
 * ChildViewFinder in a fixed order and throws naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.beesdsm.components.BeesButtonPrimaryMedium;
import com.dranero.android.cartcheckout.commons.customviews.shimmer.ShimmerLoading;

public final class ShimmerLoadingBinding implements BindingRoot {
    /**
     * Kept as the View passed to bind, with no cast, so it may be of any class; after inflate it
     * is the parent.
     */
    public final View rootView;

    public final BeesButtonPrimaryMedium button;

    public final ConstraintLayout layout;

    public final RecyclerView recyclerView;

    public final ShimmerLoading shimmerLoading;

    public final ShimmerLoading shimmerLoadingSecond;

    public final TextView descriptionText;

    public final AppCompatTextView footerText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView titleText;

    /**
     * Stores its arguments unchecked; bind passes only views it found non-null.
     */
    public ShimmerLoadingBinding(View rootView, BeesButtonPrimaryMedium button,
            RecyclerView recyclerView, ShimmerLoading shimmerLoading,
            ShimmerLoading shimmerLoadingSecond, AppCompatTextView titleText,
            TextView descriptionText, AppCompatTextView priceText, AppCompatTextView footerText,
            ConstraintLayout layout) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.shimmerLoading = shimmerLoading;
        this.shimmerLoadingSecond = shimmerLoadingSecond;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.layout = layout;
    }

    /**
     * Each lookup records its id before searching, so a null result drops through to the throw
     * with id naming that view; if several are absent, only the first in this order is reported. A
     * found view of the wrong class fails on its cast with ClassCastException instead.
     */
    public static ShimmerLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = ShimmerViewIds.button;
            BeesButtonPrimaryMedium button = (BeesButtonPrimaryMedium) ChildViewFinder.find(rootView, id);
            if (button != null) {
                id = ShimmerViewIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ChildViewFinder.find(rootView, id);
                if (recyclerView != null) {
                    id = ShimmerViewIds.shimmerLoading;
                    ShimmerLoading shimmerLoading = (ShimmerLoading) ChildViewFinder.find(rootView, id);
                    if (shimmerLoading != null) {
                        id = ShimmerViewIds.shimmerLoadingSecond;
                        ShimmerLoading shimmerLoadingSecond = (ShimmerLoading) ChildViewFinder.find(rootView, id);
                        if (shimmerLoadingSecond != null) {
                            id = ShimmerViewIds.titleText;
                            AppCompatTextView titleText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                            if (titleText != null) {
                                id = ShimmerViewIds.descriptionText;
                                // Cast to TextView, so any TextView subclass is accepted here,
                                // unlike the three AppCompatTextView lookups.
                                TextView descriptionText = (TextView) ChildViewFinder.find(rootView, id);
                                if (descriptionText != null) {
                                    id = ShimmerViewIds.priceText;
                                    AppCompatTextView priceText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                    if (priceText != null) {
                                        id = ShimmerViewIds.footerText;
                                        AppCompatTextView footerText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                        if (footerText != null) {
                                            id = ShimmerViewIds.layout;
                                            // This ConstraintLayout is found as a child by id and
                                            // is separate from the root.
                                            ConstraintLayout layout = (ConstraintLayout) ChildViewFinder.find(rootView, id);
                                            if (layout != null) {
                                                return new ShimmerLoadingBinding(rootView, button, recyclerView, shimmerLoading, shimmerLoadingSecond, titleText, descriptionText, priceText, footerText, layout);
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
        // getResourceName gives the "package:type/entry" name of the id, and throws
        // Resources.NotFoundException for an id the resources do not know.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ShimmerLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required because the views are added to it and it becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to it, so
        // the lookups that follow search under parent.
        inflater.inflate(ShimmerLayouts.shimmerLoading, parent);
        // Binds parent, not the inflated view, so the lookups cover every child parent holds.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
