/*
 * Holds typed references to the views of the submission_form layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up thirty-one
 * child ids in a fixed order, casts each to its view class and wraps the view with id header in
 * its own HeaderBinding. If every lookup succeeds it builds the binding, otherwise it throws
 * naming the first absent id. The fields are declared in a different order from the one the
 * constructor and bind share, so adding or removing a view means changing the field, the
 * constructor parameters and the lookup chain together.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.crs.customview.InformationView;
import com.dranero.android.crs.customview.stateview.StateView;
import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField;

/**
 * Instances returned by bind have every field non-null; the constructor itself checks nothing.
 */
public final class SubmissionFormBinding implements ViewBinding {
    /**
     * The root view passed to bind; it is cast rather than looked up, and getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    public final CustomAttachmentField attachmentField;

    /**
     * A nested binding over the header view rather than the view itself; HeaderBinding.bind does
     * its own lookups inside it.
     */
    public final HeaderBinding header;

    public final AppCompatImageView emptyImage;

    /**
     * footerText and subtitleText are typed TextView, so any TextView subclass passes; the other
     * text fields require AppCompatTextView.
     */
    public final TextView footerText;

    public final ProgressBar progressBar;

    /**
     * The binding only finds itemsRecycler and historyRecycler; it sets no adapter or layout
     * manager on either.
     */
    public final RecyclerView itemsRecycler;

    /**
     * A ConstraintLayout Group, found by id like the other views; a Group lets ConstraintLayout
     * change, for example, the visibility of several referenced views at once.
     */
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

    /**
     * separator and divider are typed View, so bind accepts any view class under these ids.
     */
    public final View separator;

    public final AppCompatTextView valueText;

    /**
     * Looked up last, so it is checked only after every other child has been found.
     */
    public final AppCompatTextView statusText;

    public final AppCompatTextView hintText;

    public final LinearLayoutCompat footerLayout;

    /**
     * stateView and infoView are custom view classes; bind casts to these exact types, so a
     * different class under the id fails with ClassCastException.
     */
    public final StateView stateView;

    public final InformationView infoView;

    public final View divider;

    public final TextView subtitleText;

    public final AppCompatImageView imageView;

    public final AppCompatTextView detailText;

    /**
     * Looked up first in bind, so if it is among several absent views, its id is the one reported.
     */
    public final LinearLayoutCompat contentLayout;

    public final Group contentGroup;

    public final LinearLayout buttonLayout;

    public final NestedScrollView scrollView;

    /**
     * Parameter order matches the lookup order in bind, not the field order; arguments are stored
     * as given with no null checks, so a direct caller must supply valid views itself.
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
     * rootView must be the ConstraintLayout at the top of submission_form. Before each search id
     * is set to the next view's id; a null result skips the rest of the nested ifs and lands on
     * the throw below with id still naming that view, and views already found are dropped. With
     * several views absent only the first in this order is reported, so removing views from the
     * layout can surface the errors one at a time.
     */
    public static SubmissionFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.header;
                // Fetched as a plain View first, so an absent header gives this method's own
                // message with R.id.header.
                View headerView = ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    // If HeaderBinding.bind throws, that exception leaves this method before
                    // submitButton is searched.
                    HeaderBinding header = HeaderBinding.bind(headerView);
                    id = R.id.submitButton;
                    AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (submitButton != null) {
                        id = R.id.footerLayout;
                        LinearLayoutCompat footerLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                        if (footerLayout != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.attachmentField;
                                // A custom field class; the cast fails with ClassCastException if
                                // the layout holds another class under this id.
                                CustomAttachmentField attachmentField = (CustomAttachmentField) ViewBindings.findChildViewById(rootView, id);
                                if (attachmentField != null) {
                                    id = R.id.divider;
                                    // No cast, so any view class with this id is accepted;
                                    // separator below is handled the same way.
                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                    if (divider != null) {
                                        id = R.id.commentInput;
                                        AppCompatEditText commentInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (commentInput != null) {
                                            id = R.id.separator;
                                            View separator = ViewBindings.findChildViewById(rootView, id);
                                            if (separator != null) {
                                                id = R.id.buttonLayout;
                                                LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (buttonLayout != null) {
                                                    id = R.id.scrollView;
                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        id = R.id.imageView;
                                                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageView != null) {
                                                            id = R.id.closeButton;
                                                            AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (closeButton != null) {
                                                                id = R.id.titleText;
                                                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (titleText != null) {
                                                                    id = R.id.itemsRecycler;
                                                                    RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (itemsRecycler != null) {
                                                                        id = R.id.historyRecycler;
                                                                        RecyclerView historyRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (historyRecycler != null) {
                                                                            id = R.id.contentGroup;
                                                                            // Groups are searched among children like ordinary
                                                                            // views, so a Group absent from the layout gives the
                                                                            // same missing-view error.
                                                                            Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                            if (contentGroup != null) {
                                                                                id = R.id.labelText;
                                                                                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (labelText != null) {
                                                                                    id = R.id.valueText;
                                                                                    AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (valueText != null) {
                                                                                        id = R.id.hintText;
                                                                                        AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (hintText != null) {
                                                                                            id = R.id.errorText;
                                                                                            AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (errorText != null) {
                                                                                                id = R.id.container;
                                                                                                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (container != null) {
                                                                                                    id = R.id.emptyGroup;
                                                                                                    Group emptyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (emptyGroup != null) {
                                                                                                        id = R.id.emptyImage;
                                                                                                        AppCompatImageView emptyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (emptyImage != null) {
                                                                                                            id = R.id.infoView;
                                                                                                            InformationView infoView = (InformationView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (infoView != null) {
                                                                                                                id = R.id.subtitleText;
                                                                                                                // Only TextView is required here and for footerText,
                                                                                                                // whereas the surrounding text lookups require
                                                                                                                // AppCompatTextView.
                                                                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (subtitleText != null) {
                                                                                                                    id = R.id.footerText;
                                                                                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (footerText != null) {
                                                                                                                        id = R.id.detailText;
                                                                                                                        AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (detailText != null) {
                                                                                                                            id = R.id.actionText;
                                                                                                                            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (actionText != null) {
                                                                                                                                id = R.id.stateView;
                                                                                                                                StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (stateView != null) {
                                                                                                                                    id = R.id.statusText;
                                                                                                                                    AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (statusText != null) {
                                                                                                                                        // Reached only when all thirty-one lookups returned
                                                                                                                                        // non-null. The root is cast to ConstraintLayout
                                                                                                                                        // only now, so a root of the wrong class surfaces as
                                                                                                                                        // ClassCastException after every child was found.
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
        // Reached only through a null lookup. Example: if the layout lacks submitButton,
        // contentLayout and header are found, then id is set to R.id.submitButton and the search
        // returns null. The message then reads "Missing required view with ID: " followed by
        // getResourceName's "package:id/submitButton" form of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Same as inflate(inflater, null, false): no parent, so the tree is left detached and its root
     * gets no layout params from a parent.
     */
    public static SubmissionFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubmissionFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflated root rather than parent comes
        // back for bind; a non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.submission_form, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before binding, so a bind failure leaves the incomplete tree
        // already inside parent.
        return bind(root);
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the View return type of
     * ViewBinding.getRoot.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
