/*
 * Binds the item layout's ten child views to typed fields on a ConstraintLayout root. inflate
 * creates the view tree and passes it to bind, which resolves each child by ID in a fixed order
 * and hands them all to the private constructor. bind can also wrap a view inflated elsewhere.
 * Unlike the other bindings, rootView here is a public field as well as the value getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The ViewBinding class for the layout R.layout.item: a seller's credit card of the legacy credit screen
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final LinearLayout creditLimitContainer;
    @NonNull
    public final LinearLayout creditOverdueContainer;
    @NonNull
    public final LinearLayout creditTermsContainer;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores views that bind has already checked; it does no lookups of its own.
     */
    private ItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView captionText,
            @NonNull TextView detailText,
            @NonNull TextView footerText,
            @NonNull TextView infoText,
            @NonNull LinearLayout creditLimitContainer,
            @NonNull LinearLayout creditOverdueContainer,
            @NonNull LinearLayout creditTermsContainer
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.creditLimitContainer = creditLimitContainer;
        this.creditOverdueContainer = creditOverdueContainer;
        this.creditTermsContainer = creditTermsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and without attaching.
     */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent only for layout params. The view is added to parent afterwards only
     * when attachToParent is true, and parent may be null only when attachToParent is false.
     */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first writes its ID into id, then breaks out of the labeled block on null, so
     * the code after the block always reports the ID of the first missing view. For example, if
     * title_text is absent, id holds R.id.title_text when the break runs and its resource name
     * appears in the message; the views after it are not looked up.
     */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.credit_limit_container;
            LinearLayout creditLimitContainer = ViewBindings.findChildViewById(rootView, id);
            if (creditLimitContainer == null) {
                break missingId;
            }

            id = R.id.credit_overdue_container;
            LinearLayout creditOverdueContainer = ViewBindings.findChildViewById(rootView, id);
            if (creditOverdueContainer == null) {
                break missingId;
            }

            id = R.id.credit_terms_container;
            LinearLayout creditTermsContainer = ViewBindings.findChildViewById(rootView, id);
            if (creditTermsContainer == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws a ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemBinding((ConstraintLayout) rootView, iconView, titleText, subtitleText, captionText, detailText, footerText, infoText, creditLimitContainer, creditOverdueContainer, creditTermsContainer);
        }
        // Reachable only through a break, so id always holds the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
