/*
 * Holds typed references to the views of the button footer layout, including a nested header
 * binding. inflate creates the layout and hands it to bind. bind looks up each required child by
 * id in a fixed order and either builds the binding or throws, naming the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonFooterBinding implements RootViewBinding {
    public final Button actionButton;
    public final LinearLayout buttonContainer;
    public final ConstraintLayout rootLayout;
    public final HeaderBinding headerBinding;
    public final View dividerView;
    public final TextView titleView;

    public ButtonFooterBinding(ConstraintLayout constraintLayout, HeaderBinding header, Button button, LinearLayout linearLayout, TextView textView, View view) {
        this.rootLayout = constraintLayout;
        this.headerBinding = header;
        this.actionButton = button;
        this.buttonContainer = linearLayout;
        this.titleView = textView;
        this.dividerView = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ButtonFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ButtonFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated without attaching and is added by hand only when z is true, so
        // viewGroup must be non-null in that case; with z false, viewGroup only supplies layout
        // parameters.
        View inflate = layoutInflater.inflate(LayoutIds2.buttonFooter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ButtonFooterBinding bind(View view) {
        // i starts as the header id and is overwritten only in the branch where a later lookup
        // fails, so at the throw it always holds the id of the first view that was not found.
        int i = ViewIds.header;
        View headerView = ChildViewFinder.find(view, i);
        if (headerView != null) {
            HeaderBinding header = HeaderBinding.bind(headerView);
            int buttonId = ViewIds.actionButton;
            Button button = (Button) ChildViewFinder.find(view, buttonId);
            if (button != null) {
                int containerId = ViewIds.buttonContainer;
                LinearLayout linearLayout = (LinearLayout) ChildViewFinder.find(view, containerId);
                if (linearLayout != null) {
                    int titleId = ViewIds.title;
                    TextView textView = (TextView) ChildViewFinder.find(view, titleId);
                    if (textView != null) {
                        int dividerId = ViewIds.divider;
                        View divider = ChildViewFinder.find(view, dividerId);
                        if (divider != null) {
                            // The root itself must be a ConstraintLayout; any other root type
                            // fails this cast.
                            return new ButtonFooterBinding((ConstraintLayout) view, header, button, linearLayout, textView, divider);
                        }
                        i = dividerId;
                    } else {
                        i = titleId;
                    }
                } else {
                    i = containerId;
                }
            } else {
                i = buttonId;
            }
        }
        // The message resolves the missing id to its resource name through the root view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
