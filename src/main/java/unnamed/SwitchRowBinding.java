/*
 * Binds the switch_row layout's children, three images, two labels, a RelativeLayout container, a
 * switch and a content ConstraintLayout, to typed fields, with the root exposed twice. inflate,
 * with or without a parent, builds the layout and passes its root to bind. bind looks up each
 * child by ID in order and throws a NullPointerException naming the first absent one. Otherwise it
 * returns a binding whose rootView and rootLayout are the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;
import com.dranero.android.shopexcommons.shared_components.SwitchComponent;

/**
 * The ViewBinding class for the layout SwitchRowLayouts.switch_row.
 */
public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ImageComponent image1;
    @NonNull
    public final ImageComponent image2;
    @NonNull
    public final ImageComponent image3;
    @NonNull
    public final LabelComponent label1;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final SwitchComponent switchComponent;
    @NonNull
    public final LabelComponent label2;
    /**
     * Always the same ConstraintLayout as rootView when built through bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Unlike rootLayout, this is a child found by row_get_content_view, not the root itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootView;

    public SwitchRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageComponent image1,
            @NonNull ImageComponent image2,
            @NonNull ImageComponent image3,
            @NonNull LabelComponent label1,
            @NonNull RelativeLayout container,
            @NonNull SwitchComponent switchComponent,
            @NonNull LabelComponent label2,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.label1 = label1;
        this.container = container;
        this.switchComponent = switchComponent;
        this.label2 = label2;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching; without a parent, LayoutInflater does not
        // apply the root's layout parameters from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout parameters here; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(SwitchRowLayouts.switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the current lookup, so a break leaves it pointing at the missing
        // view.
        missingId:
        {
            // Checks run icons, first label, container, switch, second label, then content view;
            // for example, with ds_icon_2 and ds_label_2 both absent, the message names ds_icon_2.
            id = PlaceholderDefaults.ds_icon_1;
            ImageComponent image1 = (ImageComponent) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = PlaceholderDefaults.ds_icon_2;
            ImageComponent image2 = (ImageComponent) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = PlaceholderDefaults.ds_icon_3;
            ImageComponent image3 = (ImageComponent) ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = PlaceholderDefaults.ds_label_1;
            LabelComponent label1 = (LabelComponent) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            // The RelativeLayout found by p_ln fills the container field.
            id = PlaceholderDefaults.p_ln;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = PlaceholderDefaults.ds_switch_component;
            SwitchComponent switchComponent = (SwitchComponent) ViewBindings.findChildViewById(rootView, id);
            if (switchComponent == null) {
                break missingId;
            }

            id = PlaceholderDefaults.ds_label_2;
            LabelComponent label2 = (LabelComponent) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            // The root is cast here, before the content view lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException even if row_get_content_view is missing.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = PlaceholderDefaults.row_get_content_view;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new SwitchRowBinding(
                    rootView1,
                    image1,
                    image2,
                    image3,
                    label1,
                    container,
                    switchComponent,
                    label2,
                    rootView1,
                    contentLayout
            );
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource, and
        // that exception is thrown instead of the NullPointerException below.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
