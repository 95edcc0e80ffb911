/*
 * Holds typed references to the asset list screen's header, content containers, asset RecyclerView
 * and confirm and not-listed buttons. Here the private constructor resolves every view itself from
 * an inflated tree, and the included toolbar is wrapped in its own HeaderBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.dynamic_forms_asset_list.
 */
public final class DynamicFormsAssetListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final HeaderBinding toolbarLayout;
  @NonNull public final ViewGroup contentLayout;
  @NonNull public final ViewGroup contentView;
  @NonNull public final RecyclerView assetList;
  @NonNull public final Button confirmButton;
  @NonNull public final Button notListedButton;

  private DynamicFormsAssetListBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The toolbar view is found first and then bound as a HeaderBinding, so a missing view inside
    // the header fails during that inner bind.
    this.toolbarLayout = HeaderBinding.bind(find(rootView, R.id.toolbarLayout));
    this.contentLayout = find(rootView, R.id.contentLayout);
    this.contentView = find(rootView, R.id.contentView);
    this.assetList = find(rootView, R.id.assetList);
    this.confirmButton = find(rootView, R.id.confirmButton);
    this.notListedButton = find(rootView, R.id.notListedButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormsAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the only way to build the binding. The tree is inflated with no parent, so the
    // caller must add getRoot to a container.
    return new DynamicFormsAssetListBinding(inflater.inflate(R.layout.dynamic_forms_asset_list, null, false));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
