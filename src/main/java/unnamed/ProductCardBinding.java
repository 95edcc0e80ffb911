/*
 * View binding for a product card whose root is a LinearLayout. inflate builds the layout and
 * hands the root to bind. bind looks up nine required child views by id in a fixed order, then
 * either builds the binding or throws an error naming the first missing id. The root view is
 * stored twice, as root and as secondaryLayout, because bind uses the cast root for both.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dranero.android.beesdsm.components.customviews.AlertMessageView;
import com.dranero.android.browsecommons.shared_components.ChipComponent;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.QuantityEditorV2Component;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.AdvancedDateChipComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

public final class ProductCardBinding implements ViewBinding {
   public final LinearLayout root;
   public final AdvancedDateChipComponent dateChip;
   public final RelativeLayout dateChipContainer;
   public final ImageView imageView;
   public final AlertMessageView alertMessage;
   public final ImageComponent imageComponent;
   public final ChipComponent chip;
   /**
    * Refers to the same object as root; see bind.
    */
   public final LinearLayout secondaryLayout;
   public final PriceViewComponent priceView;
   public final QuantityEditorV2Component quantityEditor;
   public final LabelComponent label;
   public final VolumeDescriptionComponent volumeDescription;

   public ProductCardBinding(LinearLayout rootView, AdvancedDateChipComponent dateChip, RelativeLayout dateChipContainer, ImageView imageView, AlertMessageView alertMessage, ImageComponent imageComponent, ChipComponent chip, LinearLayout secondaryLayout, PriceViewComponent priceView, QuantityEditorV2Component quantityEditor, LabelComponent label, VolumeDescriptionComponent volumeDescription) {
      this.root = rootView;
      this.dateChip = dateChip;
      this.dateChipContainer = dateChipContainer;
      this.imageView = imageView;
      this.alertMessage = alertMessage;
      this.imageComponent = imageComponent;
      this.chip = chip;
      this.secondaryLayout = secondaryLayout;
      this.priceView = priceView;
      this.quantityEditor = quantityEditor;
      this.label = label;
      this.volumeDescription = volumeDescription;
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }

   /**
    * The inflater is told not to attach, so parent is used only to build layout params; when
    * attachToParent is true, addView attaches the view here instead. In that case parent must be
    * non-null.
    */
   public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(ProductCardLayouts.productCard, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind throws if any required child is absent, and the view may already have been added to
      // parent by then.
      return bind(root);
   }

   /**
    * Each lookup stores its id in id before searching, so when any lookup returns null the nested
    * checks fall through with id naming that view. For example, if dateChip and dateChipContainer
    * are found but imageView is not, id is ProductCardIds.imageView when the exception is built.
    */
   public static ProductCardBinding bind(View rootView) {
      int id = ProductCardIds.dateChip;
      // A view found with this id but of another class raises ClassCastException at the cast, not
      // the missing-view error.
      AdvancedDateChipComponent dateChip = (AdvancedDateChipComponent)ViewBindings.findChildViewById(rootView, id);
      if (dateChip != null) {
         id = ProductCardIds.dateChipContainer;
         RelativeLayout dateChipContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
         if (dateChipContainer != null) {
            id = ProductCardIds.imageView;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
               id = ProductCardIds.alertMessage;
               AlertMessageView alertMessage = (AlertMessageView)ViewBindings.findChildViewById(rootView, id);
               if (alertMessage != null) {
                  id = ProductCardIds.imageComponent;
                  ImageComponent imageComponent = (ImageComponent)ViewBindings.findChildViewById(rootView, id);
                  if (imageComponent != null) {
                     id = ProductCardIds.chip;
                     ChipComponent chip = (ChipComponent)ViewBindings.findChildViewById(rootView, id);
                     if (chip != null) {
                        // No lookup happens here: the root itself, cast to LinearLayout, serves as
                        // secondaryLayout. A root that is not a LinearLayout throws
                        // ClassCastException at this point, after six lookups have succeeded.
                        LinearLayout secondaryLayout = (LinearLayout)rootView;
                        id = ProductCardIds.priceView;
                        PriceViewComponent priceView = (PriceViewComponent)ViewBindings.findChildViewById(rootView, id);
                        if (priceView != null) {
                           id = ProductCardIds.quantityEditor;
                           QuantityEditorV2Component quantityEditor = (QuantityEditorV2Component)ViewBindings.findChildViewById(rootView, id);
                           if (quantityEditor != null) {
                              id = ProductCardIds.label;
                              LabelComponent label = (LabelComponent)ViewBindings.findChildViewById(rootView, id);
                              if (label != null) {
                                 id = ProductCardIds.volumeDescription;
                                 VolumeDescriptionComponent volumeDescription = (VolumeDescriptionComponent)ViewBindings.findChildViewById(rootView, id);
                                 if (volumeDescription != null) {
                                    // secondaryLayout is passed twice, filling both the root field
                                    // and the secondaryLayout field.
                                    return new ProductCardBinding(secondaryLayout, dateChip, dateChipContainer, imageView, alertMessage, imageComponent, chip, secondaryLayout, priceView, quantityEditor, label, volumeDescription);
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

      // Reached only after a null lookup. getResourceName gives the resource name of the missing
      // view's id for the message, and throws Resources.NotFoundException if the id has no name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
