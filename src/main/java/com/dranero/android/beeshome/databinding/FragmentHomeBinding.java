/*
 * Gives typed access to the home fragment's progress bar, its network error text and nine further
 * views. The single inflate creates the layout under an optional parent and passes the root to
 * bind. bind looks up all eleven ids in field order and either returns a holder or throws, naming
 * the first one absent. There is no parentless inflate overload here, so a caller with no parent
 * passes null and false.
 */
package com.dranero.android.beeshome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.beeshome.R;

/**
 * Typed references for R.layout.fragment_home: the classic home's sections (banners, the partner
 * store's banner and carousel, top deals, categories, quick order, the PAR tile).
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Held as the ScrollView that the layout's root must be, because bind casts to it; getRoot
   * returns it typed, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView networkError;

  @NonNull
  public final LinearLayout bannersSection;

  @NonNull
  public final ImageView partnerStoreBannerSection;

  @NonNull
  public final FrameLayout partnerStoreCarouselSection;

  @NonNull
  public final FrameLayout topDealsSection;

  @NonNull
  public final TextView partnerCategoriesSection;

  @NonNull
  public final LinearLayout categoriesSection;

  @NonNull
  public final LinearLayout categoryTiles;

  @NonNull
  public final FrameLayout quickOrderSection;

  @NonNull
  public final FrameLayout parTileSection;

  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ProgressBar progress, @NonNull TextView networkError, @NonNull LinearLayout bannersSection, @NonNull ImageView partnerStoreBannerSection, @NonNull FrameLayout partnerStoreCarouselSection, @NonNull FrameLayout topDealsSection, @NonNull TextView partnerCategoriesSection, @NonNull LinearLayout categoriesSection, @NonNull LinearLayout categoryTiles, @NonNull FrameLayout quickOrderSection, @NonNull FrameLayout parTileSection) {
    this.rootView = rootView;
    this.progress = progress;
    this.networkError = networkError;
    this.bannersSection = bannersSection;
    this.partnerStoreBannerSection = partnerStoreBannerSection;
    this.partnerStoreCarouselSection = partnerStoreCarouselSection;
    this.topDealsSection = topDealsSection;
    this.partnerCategoriesSection = partnerCategoriesSection;
    this.categoriesSection = categoriesSection;
    this.categoryTiles = categoryTiles;
    this.quickOrderSection = quickOrderSection;
    this.parTileSection = parTileSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when given, only supplies layout params, and addView
    // below attaches only when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that failed. With
    // partnerCategoriesSection missing, for example, id is R.id.partnerCategoriesSection, the four
    // lookups after it are skipped, and the message names that id.
    missingId: {
      id = R.id.progress;
      // The type each lookup assigns to must match the view in the layout. The generic result is
      // cast on assignment, so a mismatch throws ClassCastException rather than breaking out.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.networkError;
      TextView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      id = R.id.bannersSection;
      LinearLayout bannersSection = ViewBindings.findChildViewById(rootView, id);
      if (bannersSection == null) {
        break missingId;
      }
      id = R.id.partnerStoreBannerSection;
      ImageView partnerStoreBannerSection = ViewBindings.findChildViewById(rootView, id);
      if (partnerStoreBannerSection == null) {
        break missingId;
      }
      id = R.id.partnerStoreCarouselSection;
      FrameLayout partnerStoreCarouselSection = ViewBindings.findChildViewById(rootView, id);
      if (partnerStoreCarouselSection == null) {
        break missingId;
      }
      id = R.id.topDealsSection;
      FrameLayout topDealsSection = ViewBindings.findChildViewById(rootView, id);
      if (topDealsSection == null) {
        break missingId;
      }
      id = R.id.partnerCategoriesSection;
      TextView partnerCategoriesSection = ViewBindings.findChildViewById(rootView, id);
      if (partnerCategoriesSection == null) {
        break missingId;
      }
      id = R.id.categoriesSection;
      LinearLayout categoriesSection = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSection == null) {
        break missingId;
      }
      id = R.id.categoryTiles;
      LinearLayout categoryTiles = ViewBindings.findChildViewById(rootView, id);
      if (categoryTiles == null) {
        break missingId;
      }
      id = R.id.quickOrderSection;
      FrameLayout quickOrderSection = ViewBindings.findChildViewById(rootView, id);
      if (quickOrderSection == null) {
        break missingId;
      }
      id = R.id.parTileSection;
      FrameLayout parTileSection = ViewBindings.findChildViewById(rootView, id);
      if (parTileSection == null) {
        break missingId;
      }
      // Reached only when all eleven lookups found a view. The cast needs the root to be a
      // ScrollView and otherwise throws ClassCastException.
      return new FragmentHomeBinding((ScrollView) rootView, progress, networkError, bannersSection, partnerStoreBannerSection, partnerStoreCarouselSection, topDealsSection, partnerCategoriesSection, categoriesSection, categoryTiles, quickOrderSection, parTileSection);
    }
    // getResourceName turns the failed id into its package:type/name form for the message, and
    // itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
