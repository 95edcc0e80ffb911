/*
 * Data-binding class for a layout with a root ConstraintLayout, a loading view and a RecyclerView.
 * It declares no variables, so binding only tracks a single dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.sdk.customviews.loading.BeesLoading;

public class LoadingBinding extends BaseLoadingBinding {
   public static final ViewDataBinding.i sIncludes;
   public static final SparseIntArray sViewsWithIds;
   /**
    * Nonzero while a rebind is pending; read and written only under this object's lock.
    */
   public long mDirtyFlags;
   public final ConstraintLayout rootLayout;

   public LoadingBinding(BindingComponent bindingComponent, View root) {
      // mapBindings collects three views into an array. Slot 0 is the root, and slots 1 and 2 hold
      // the loading and list views at the indices recorded in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public LoadingBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (BeesLoading)bindings[1], (RecyclerView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Setting the flag marks the binding as pending; requestRebind then schedules
         // executeBindings, which clears it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(LoadingIds.loadingView, 1);
      sViewsWithIds.put(LoadingIds.recyclerView, 2);
   }
}
