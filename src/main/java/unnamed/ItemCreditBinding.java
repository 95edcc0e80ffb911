/*
 * Wraps the item_credit layout, whose only bound child is the date_text view, under a
 * ConstraintLayout root. inflate passes the new view tree to bind, which finds that child and
 * builds the binding. bind also works on a view inflated elsewhere, and throws a
 * NullPointerException naming date_text when it is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The ViewBinding class for the layout R.layout.item_credit: a statement's month in the legacy credit screen's statement list
 */
public final class ItemCreditBinding implements ViewBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ConstraintLayout rootView;

    private ItemCreditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView dateText
    ) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching and added to parent only when attachToParent is true,
     * which then needs a non-null parent.
     */
    @NonNull
    public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs a single lookup inside a labeled block. A missing date_text breaks out to the throw,
     * which names that ID's resource; otherwise the root is cast to ConstraintLayout.
     */
    @NonNull
    public static ItemCreditBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            return new ItemCreditBinding((ConstraintLayout) rootView, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
