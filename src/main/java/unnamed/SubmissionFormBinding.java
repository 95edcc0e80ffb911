package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.crs.customview.InformationView;
import com.dranero.android.crs.customview.stateview.StateView;
import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField;

/**
 * Binding for the submission form layout. Its 32 fields are all required, and header is a nested
 * binding rather than a view.
 */
public final class SubmissionFormBinding implements BindingRoot {
    public final ConstraintLayout rootLayout;

    public final CustomAttachmentField attachmentField;

    /**
     * Bound from the root of the included header layout, so its own views are reached through this
     * binding.
     */
    public final HeaderBinding header;

    public final AppCompatImageView emptyImage;

    public final TextView footerText;

    public final ProgressBar progressBar;

    public final RecyclerView itemsRecycler;

    public final Group emptyGroup;

    public final AppCompatTextView titleText;

    public final RecyclerView historyRecycler;

    public final AppCompatTextView errorText;

    public final AppCompatImageButton closeButton;

    public final AppCompatEditText commentInput;

    public final FrameLayout container;

    public final AppCompatButton submitButton;

    public final AppCompatTextView labelText;

    public final AppCompatTextView actionText;

    public final View separator;

    public final AppCompatTextView valueText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView hintText;

    public final LinearLayoutCompat footerLayout;

    public final StateView stateView;

    public final InformationView infoView;

    public final View divider;

    public final TextView subtitleText;

    public final AppCompatImageView imageView;

    public final AppCompatTextView detailText;

    public final LinearLayoutCompat contentLayout;

    public final Group contentGroup;

    public final LinearLayout buttonLayout;

    public final NestedScrollView scrollView;

    /**
     * Parameter order differs from field declaration order, and bind passes its arguments in
     * exactly this order. Many parameters share a type, such as AppCompatTextView, RecyclerView,
     * Group, View and LinearLayoutCompat. A swapped pair still compiles but binds views to the
     * wrong fields with no error at runtime.
     */
    public SubmissionFormBinding(
            ConstraintLayout rootLayout,
            LinearLayoutCompat contentLayout,
            HeaderBinding header,
            AppCompatButton submitButton,
            LinearLayoutCompat footerLayout,
            ProgressBar progressBar,
            CustomAttachmentField attachmentField,
            View divider,
            AppCompatEditText commentInput,
            View separator,
            LinearLayout buttonLayout,
            NestedScrollView scrollView,
            AppCompatImageView imageView,
            AppCompatImageButton closeButton,
            AppCompatTextView titleText,
            RecyclerView itemsRecycler,
            RecyclerView historyRecycler,
            Group contentGroup,
            AppCompatTextView labelText,
            AppCompatTextView valueText,
            AppCompatTextView hintText,
            AppCompatTextView errorText,
            FrameLayout container,
            Group emptyGroup,
            AppCompatImageView emptyImage,
            InformationView infoView,
            TextView subtitleText,
            TextView footerText,
            AppCompatTextView detailText,
            AppCompatTextView actionText,
            StateView stateView,
            AppCompatTextView statusText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.header = header;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.attachmentField = attachmentField;
        this.divider = divider;
        this.commentInput = commentInput;
        this.separator = separator;
        this.buttonLayout = buttonLayout;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.itemsRecycler = itemsRecycler;
        this.historyRecycler = historyRecycler;
        this.contentGroup = contentGroup;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.container = container;
        this.emptyGroup = emptyGroup;
        this.emptyImage = emptyImage;
        this.infoView = infoView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.stateView = stateView;
        this.statusText = statusText;
    }

    /**
     * Resolves 31 children of rootView in a fixed order, then casts rootView to ConstraintLayout
     * for rootLayout. The order decides which missing view is reported when several are absent. A
     * root of another type fails with ClassCastException, and only after every lookup has
     * succeeded.
     */
    public static SubmissionFormBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so the exception below names the view that was not
        // found. A new lookup must set id first, or a failure would report the previous view.
        missingId: {
            id = FormViewIds.contentLayout;
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) ChildViewFinder.find(rootView, id);
            if (contentLayout != null) {
                id = FormViewIds.header;
                // The header is found as a plain View and handed to HeaderBinding.bind. Its inner
                // views are therefore looked up under headerView, not under rootView.
                View headerView = ChildViewFinder.find(rootView, id);
                if (headerView != null) {
                    // The header is bound before the remaining lookups, so its binding work
                    // happens even when a later view turns out to be missing.
                    HeaderBinding header = HeaderBinding.bind(headerView);
                    id = FormViewIds.submitButton;
                    AppCompatButton submitButton = (AppCompatButton) ChildViewFinder.find(rootView, id);
                    if (submitButton != null) {
                        id = FormViewIds.footerLayout;
                        LinearLayoutCompat footerLayout = (LinearLayoutCompat) ChildViewFinder.find(rootView, id);
                        if (footerLayout != null) {
                            id = FormViewIds.progressBar;
                            ProgressBar progressBar = (ProgressBar) ChildViewFinder.find(rootView, id);
                            if (progressBar != null) {
                                id = FormViewIds.attachmentField;
                                CustomAttachmentField attachmentField = (CustomAttachmentField) ChildViewFinder.find(rootView, id);
                                if (attachmentField != null) {
                                    id = FormViewIds.divider;
                                    // Kept as a plain View without a cast, so a view of any type
                                    // with this id is accepted.
                                    View divider = ChildViewFinder.find(rootView, id);
                                    if (divider != null) {
                                        id = FormViewIds.commentInput;
                                        AppCompatEditText commentInput = (AppCompatEditText) ChildViewFinder.find(rootView, id);
                                        if (commentInput != null) {
                                            id = FormViewIds.separator;
                                            // Like divider, this is a plain View, so its type in
                                            // the layout can change without touching this lookup.
                                            View separator = ChildViewFinder.find(rootView, id);
                                            if (separator != null) {
                                                id = FormViewIds.buttonLayout;
                                                LinearLayout buttonLayout = (LinearLayout) ChildViewFinder.find(rootView, id);
                                                if (buttonLayout != null) {
                                                    id = FormViewIds.scrollView;
                                                    NestedScrollView scrollView = (NestedScrollView) ChildViewFinder.find(rootView, id);
                                                    if (scrollView != null) {
                                                        id = FormViewIds.imageView;
                                                        AppCompatImageView imageView = (AppCompatImageView) ChildViewFinder.find(rootView, id);
                                                        if (imageView != null) {
                                                            id = FormViewIds.closeButton;
                                                            AppCompatImageButton closeButton = (AppCompatImageButton) ChildViewFinder.find(rootView, id);
                                                            if (closeButton != null) {
                                                                id = FormViewIds.titleText;
                                                                AppCompatTextView titleText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                                                if (titleText != null) {
                                                                    // Two RecyclerViews are told apart only by id.
                                                                    // Mixing up the ids would bind each list to the
                                                                    // other's field without any error.
                                                                    id = FormViewIds.itemsRecycler;
                                                                    RecyclerView itemsRecycler = (RecyclerView) ChildViewFinder.find(rootView, id);
                                                                    if (itemsRecycler != null) {
                                                                        id = FormViewIds.historyRecycler;
                                                                        RecyclerView historyRecycler = (RecyclerView) ChildViewFinder.find(rootView, id);
                                                                        if (historyRecycler != null) {
                                                                            id = FormViewIds.contentGroup;
                                                                            // A Group is a view in the hierarchy, so it is found
                                                                            // the same way as the other children and must have
                                                                            // an id in this layout.
                                                                            Group contentGroup = (Group) ChildViewFinder.find(rootView, id);
                                                                            if (contentGroup != null) {
                                                                                id = FormViewIds.labelText;
                                                                                AppCompatTextView labelText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                                                                if (labelText != null) {
                                                                                    id = FormViewIds.valueText;
                                                                                    AppCompatTextView valueText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                                                                    if (valueText != null) {
                                                                                        id = FormViewIds.hintText;
                                                                                        AppCompatTextView hintText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                                                                        if (hintText != null) {
                                                                                            id = FormViewIds.errorText;
                                                                                            AppCompatTextView errorText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                                                                            if (errorText != null) {
                                                                                                id = FormViewIds.container;
                                                                                                FrameLayout container = (FrameLayout) ChildViewFinder.find(rootView, id);
                                                                                                if (container != null) {
                                                                                                    id = FormViewIds.emptyGroup;
                                                                                                    // This second Group is looked up separately from
                                                                                                    // contentGroup, and each must match its own id.
                                                                                                    Group emptyGroup = (Group) ChildViewFinder.find(rootView, id);
                                                                                                    if (emptyGroup != null) {
                                                                                                        id = FormViewIds.emptyImage;
                                                                                                        AppCompatImageView emptyImage = (AppCompatImageView) ChildViewFinder.find(rootView, id);
                                                                                                        if (emptyImage != null) {
                                                                                                            id = FormViewIds.infoView;
                                                                                                            InformationView infoView = (InformationView) ChildViewFinder.find(rootView, id);
                                                                                                            if (infoView != null) {
                                                                                                                id = FormViewIds.subtitleText;
                                                                                                                // Declared as TextView rather than
                                                                                                                // AppCompatTextView, so the cast accepts any
                                                                                                                // TextView subclass in the layout.
                                                                                                                TextView subtitleText = (TextView) ChildViewFinder.find(rootView, id);
                                                                                                                if (subtitleText != null) {
                                                                                                                    id = FormViewIds.footerText;
                                                                                                                    TextView footerText = (TextView) ChildViewFinder.find(rootView, id);
                                                                                                                    if (footerText != null) {
                                                                                                                        id = FormViewIds.detailText;
                                                                                                                        AppCompatTextView detailText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                                                                                                        if (detailText != null) {
                                                                                                                            id = FormViewIds.actionText;
                                                                                                                            AppCompatTextView actionText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                                                                                                            if (actionText != null) {
                                                                                                                                id = FormViewIds.stateView;
                                                                                                                                StateView stateView = (StateView) ChildViewFinder.find(rootView, id);
                                                                                                                                if (stateView != null) {
                                                                                                                                    id = FormViewIds.statusText;
                                                                                                                                    AppCompatTextView statusText = (AppCompatTextView) ChildViewFinder.find(rootView, id);
                                                                                                                                    if (statusText != null) {
                                                                                                                                        // Built only once every lookup above has returned a
                                                                                                                                        // non-null view, so no field of the binding is ever
                                                                                                                                        // null.
                                                                                                                                        return new SubmissionFormBinding(
                                                                                                                                                (ConstraintLayout) rootView,
                                                                                                                                                contentLayout,
                                                                                                                                                header,
                                                                                                                                                submitButton,
                                                                                                                                                footerLayout,
                                                                                                                                                progressBar,
                                                                                                                                                attachmentField,
                                                                                                                                                divider,
                                                                                                                                                commentInput,
                                                                                                                                                separator,
                                                                                                                                                buttonLayout,
                                                                                                                                                scrollView,
                                                                                                                                                imageView,
                                                                                                                                                closeButton,
                                                                                                                                                titleText,
                                                                                                                                                itemsRecycler,
                                                                                                                                                historyRecycler,
                                                                                                                                                contentGroup,
                                                                                                                                                labelText,
                                                                                                                                                valueText,
                                                                                                                                                hintText,
                                                                                                                                                errorText,
                                                                                                                                                container,
                                                                                                                                                emptyGroup,
                                                                                                                                                emptyImage,
                                                                                                                                                infoView,
                                                                                                                                                subtitleText,
                                                                                                                                                footerText,
                                                                                                                                                detailText,
                                                                                                                                                actionText,
                                                                                                                                                stateView,
                                                                                                                                                statusText
                                                                                                                                        );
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
            }
        }
        // Reached only after a lookup returns null. The message names the id that lookup used.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Without a parent, no parent layout params are applied and the root stays detached.
     */
    public static SubmissionFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubmissionFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the form's own root. Attaching is done below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(FormLayouts.submissionForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The covariant return lets callers use the root as a ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
