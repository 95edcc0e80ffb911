/*
 * Binds the button_row layout's four required child views, one ImageButton and three TextViews, to
 * typed fields. inflate creates the layout and hands its root to bind. bind looks each child up by
 * ID and stops at the first one absent, throwing with that ID's resource name; otherwise it wraps
 * the root, which must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The ViewBinding class for the layout R.layout.button_row.
 */
public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final ImageButton button;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final ConstraintLayout rootView;

    public ButtonRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton button,
            @NonNull TextView text1,
            @NonNull TextView text2,
            @NonNull TextView text3
    ) {
        this.rootView = rootView;
        this.button = button;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed so the root gets layout parameters from it, but attaching is left
        // false and done below by hand; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.button_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, on a break out of this block, it still names the
        // view that was missing.
        missingId:
        {
            id = R.id.button;
            ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Order decides the report: if both text_1 and text_3 are absent, the block exits at
            // text_1 and only that ID appears in the message.
            id = R.id.text_1;
            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_2;
            TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text_3;
            TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ButtonRowBinding(
                    (ConstraintLayout) rootView,
                    button,
                    text1,
                    text2,
                    text3
            );
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
