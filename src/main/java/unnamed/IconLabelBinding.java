/*
 * Binds a ConstraintLayout root holding an Icon and a title TextView to typed fields. Only bind is
 * offered: it finds both children by ID and fails on the first missing one with its resource name
 * in a NullPointerException; otherwise it returns the binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranero.android.beesdsm.components.hexadsm.icon.Icon;

/**
 * The ViewBinding class for a layout with an icon and a title.
 */
public final class IconLabelBinding implements ViewBinding {
    @NonNull
    public final Icon icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout rootView;

    public IconLabelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Icon icon,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The icon is looked up first, so when both views are absent the message names
            // ds_icon_1.
            id = IconLabelIds.ds_icon_1;
            Icon icon = (Icon) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IconLabelIds.ds_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless it is a ConstraintLayout.
            return new IconLabelBinding(
                    (ConstraintLayout) rootView,
                    icon,
                    title
            );
        }
        // id still holds the ID of the lookup that failed, and that ID is turned into its resource
        // name for the message.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
