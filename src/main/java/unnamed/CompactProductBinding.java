/*
 * Binds a compact product view. bind looks up five required child components under the given root
 * by id. It then either returns a binding that holds the root, cast to ConstraintLayout, plus
 * those components, or throws an error naming the first id it could not find.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranero.android.browsecommons.shared_components.ChipComponent;
import com.dranero.android.browsecommons.shared_components.ImageComponent;
import com.dranero.android.browsecommons.shared_components.PriceViewComponent;
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent;
import com.dranero.android.shopexcommons.shared_components.LabelComponent;

public final class CompactProductBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ChipComponent chip;
   public final ImageComponent image;
   public final LabelComponent label;
   public final PriceViewComponent priceView;
   public final VolumeDescriptionComponent volumeDescription;

   public CompactProductBinding(ConstraintLayout rootView, ChipComponent chip, ImageComponent image, LabelComponent label, PriceViewComponent priceView, VolumeDescriptionComponent volumeDescription) {
      this.root = rootView;
      this.chip = chip;
      this.image = image;
      this.label = label;
      this.priceView = priceView;
      this.volumeDescription = volumeDescription;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }

   /**
    * Lookups run in a fixed order: chip, image, label, price view, volume description. id always
    * holds the id being searched, so after a miss it names exactly that view. For example, if chip
    * and image are found but label is not, the message names PlaceholderDefaults.label.
    */
   public static CompactProductBinding bind(View rootView) {
      int id = PlaceholderDefaults.chip;
      ChipComponent chip = (ChipComponent)ViewBindings.findChildViewById(rootView, id);
      if (chip != null) {
         id = PlaceholderDefaults.image;
         ImageComponent image = (ImageComponent)ViewBindings.findChildViewById(rootView, id);
         if (image != null) {
            id = PlaceholderDefaults.label;
            LabelComponent label = (LabelComponent)ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
               id = PlaceholderDefaults.priceView;
               PriceViewComponent priceView = (PriceViewComponent)ViewBindings.findChildViewById(rootView, id);
               if (priceView != null) {
                  id = PlaceholderDefaults.volumeDescription;
                  VolumeDescriptionComponent volumeDescription = (VolumeDescriptionComponent)ViewBindings.findChildViewById(rootView, id);
                  if (volumeDescription != null) {
                     // A root that is not a ConstraintLayout throws ClassCastException here, after
                     // all five lookups have succeeded.
                     return new CompactProductBinding((ConstraintLayout)rootView, chip, image, label, priceView, volumeDescription);
                  }
               }
            }
         }
      }

      // Reached only when a lookup returns null. getResourceName turns the numeric id into its
      // resource name for the message, and throws Resources.NotFoundException if the id has no
      // name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
