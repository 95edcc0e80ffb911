/*
 * Binds the product_card layout's eleven required child views to typed fields: date chip, barrier,
 * discount cues, three labels, image, chip, price, quantity editor and volume description. inflate
 * builds the layout and passes its root to bind. bind finds each child by ID in a fixed order and
 * throws a NullPointerException naming the first one that is absent; otherwise it casts the root
 * to ConstraintLayout and builds the binding. Each field is final and set once by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranero.android.browsecommons.shared_components.ChipComponent;
import com.dranero.android.browsecommons.shared_components.DiscountCuesComponent;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.QuantityEditorComponent;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.AdvancedDateChipComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

/**
 * The ViewBinding class for the layout ProductCardLayouts.product_card.
 */
public final class ProductCardBinding2 implements ViewBinding {
    @NonNull
    public final AdvancedDateChipComponent dateChip;
    /**
     * A Barrier is a ConstraintLayout helper used to position other views; it is looked up like
     * the visible components and must be present too.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final DiscountCuesComponent discountCues;
    /**
     * firstLabel, secondLabel and thirdLabel share the LabelComponent type but come from separate
     * IDs, so swapping those IDs in bind would not be caught by any cast.
     */
    @NonNull
    public final LabelComponent firstLabel;
    @NonNull
    public final ImageComponent image;
    @NonNull
    public final LabelComponent secondLabel;
    @NonNull
    public final ChipComponent chip;
    @NonNull
    public final PriceViewComponent priceView;
    @NonNull
    public final LabelComponent thirdLabel;
    @NonNull
    public final QuantityEditorComponent quantityEditor;
    @NonNull
    public final VolumeDescriptionComponent volumeDescription;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The constructor only stores references and checks nothing; bind is the path that confirms
     * each argument is non-null before calling it.
     */
    public ProductCardBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AdvancedDateChipComponent dateChip,
            @NonNull Barrier barrier,
            @NonNull DiscountCuesComponent discountCues,
            @NonNull LabelComponent firstLabel,
            @NonNull ImageComponent image,
            @NonNull LabelComponent secondLabel,
            @NonNull ChipComponent chip,
            @NonNull PriceViewComponent priceView,
            @NonNull LabelComponent thirdLabel,
            @NonNull QuantityEditorComponent quantityEditor,
            @NonNull VolumeDescriptionComponent volumeDescription
    ) {
        this.rootView = rootView;
        this.dateChip = dateChip;
        this.barrier = barrier;
        this.discountCues = discountCues;
        this.firstLabel = firstLabel;
        this.image = image;
        this.secondLabel = secondLabel;
        this.chip = chip;
        this.priceView = priceView;
        this.thirdLabel = thirdLabel;
        this.quantityEditor = quantityEditor;
        this.volumeDescription = volumeDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCardBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout parameters while attaching is done below by hand; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(ProductCardLayouts.product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so leaving this labelled block early leaves id at the view
        // that was not found.
        missingId:
        {
            // The check order decides which view is reported: if none of these IDs exist under the
            // root, ds_date_chip is found missing first and named in the message.
            id = ProductCardIds.ds_date_chip;
            AdvancedDateChipComponent dateChip = (AdvancedDateChipComponent) ViewBindings.findChildViewById(rootView, id);
            if (dateChip == null) {
                break missingId;
            }

            id = ProductCardIds.pc_chip_group_barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ProductCardIds.ds_discountCues;
            DiscountCuesComponent discountCues = (DiscountCuesComponent) ViewBindings.findChildViewById(rootView, id);
            if (discountCues == null) {
                break missingId;
            }

            id = ProductCardIds.ds_first_label;
            LabelComponent firstLabel = (LabelComponent) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            // The iv_product ID fills the image field.
            id = ProductCardIds.iv_product;
            ImageComponent image = (ImageComponent) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ProductCardIds.ds_second_label;
            LabelComponent secondLabel = (LabelComponent) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ProductCardIds.pc_chip;
            ChipComponent chip = (ChipComponent) ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }

            // The price view is checked after the chip, so a layout lacking both reports pc_chip.
            id = ProductCardIds.ds_price;
            PriceViewComponent priceView = (PriceViewComponent) ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ProductCardIds.ds_third_label;
            LabelComponent thirdLabel = (LabelComponent) ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = ProductCardIds.pc_quantity_editor;
            QuantityEditorComponent quantityEditor = (QuantityEditorComponent) ViewBindings.findChildViewById(rootView, id);
            if (quantityEditor == null) {
                break missingId;
            }

            // tv_volume is the last check; reaching the return below means all eleven views were
            // found.
            id = ProductCardIds.tv_volume;
            VolumeDescriptionComponent volumeDescription = (VolumeDescriptionComponent) ViewBindings.findChildViewById(rootView, id);
            if (volumeDescription == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout, even when every child was found.
            return new ProductCardBinding2(
                    (ConstraintLayout) rootView,
                    dateChip,
                    barrier,
                    discountCues,
                    firstLabel,
                    image,
                    secondLabel,
                    chip,
                    priceView,
                    thirdLabel,
                    quantityEditor,
                    volumeDescription
            );
        }
        // getResourceName turns the numeric ID into its resource name and throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
