/*
 * Builds typed navigation actions for the category, items and product-list screens. Each nested
 * data class pairs a fixed action id from NavActionIds with its constructor values, and turns
 * those values into a Bundle under string keys whenever arguments is read. Callers get instances
 * through the companion factories, which return the NavDirections interface and pass their
 * parameters through unchanged; only the last two factories supply defaults. The four variants
 * that carry breadcrumbsData check at runtime which interface the BreadcrumbsData class implements
 * and choose putParcelable or putSerializable from that.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import java.io.Serializable

/**
 * Acts only as a namespace: the action classes are nested inside it and the companion holds their
 * factories, so it is never instantiated for navigation itself.
 */
class CategoryNavDirections {
  /**
   * The only action whose single argument has a default of null, and the only one that stores a
   * parcelable array instead of strings.
   */
  public data class ActionOpenAllCategories(
    val categoryData: Array<CategoryData>? = null
  ) : NavDirections {
    /**
     * Set once per instance at construction; it is not a constructor parameter, so the generated
     * equals, hashCode and copy ignore it.
     */
    public override val actionId: Int = NavActionIds.actionOpenAllCategories

    /**
     * A custom getter with no backing field, so each read builds a new Bundle from the current
     * property values. A change a caller makes to one returned Bundle does not carry over to the
     * next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null categoryData is still written, so the key is present with a null value rather
        // than missing.
        result.putParcelableArray("categoryData", this.categoryData)
        return result
      }
  }

  /**
   * Of the non-compose variants, only this one sends categoryLevel and tileName; categoryName and
   * categoryId are non-null, and the other four strings may be null.
   */
  public data class ActionOpenCategory(
    public val categoryName: String,
    public val categoryId: String,
    public val storeId: String?,
    public val categoryLevel: String?,
    public val tileName: String?,
    public val referrer: String?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenCategory

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so every key below is always present in the Bundle. A nullable
        // field that was passed as null reads back as null, not as an absent key.
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        result.putString("storeId", this.storeId)
        result.putString("categoryLevel", this.categoryLevel)
        result.putString("tileName", this.tileName)
        result.putString("referrer", this.referrer)
        return result
      }
  }

  /**
   * Carries the same six strings as ActionOpenCategory plus breadcrumbsData, under the same key
   * names.
   */
  public data class ActionOpenCategoryCompose(
    public val categoryName: String,
    public val categoryId: String,
    public val storeId: String?,
    public val categoryLevel: String?,
    public val tileName: String?,
    public val referrer: String?,
    public val breadcrumbsData: BreadcrumbsData?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenCategoryCompose

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        result.putString("storeId", this.storeId)
        result.putString("categoryLevel", this.categoryLevel)
        result.putString("tileName", this.tileName)
        result.putString("referrer", this.referrer)
        // The test is on the BreadcrumbsData class, not on the value, so a null breadcrumbsData
        // takes the same branch and is stored as a null entry. Parcelable is checked first and
        // wins if the class implements both interfaces. If it implements neither, no
        // breadcrumbsData key is written at all.
        if (Parcelable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putParcelable("breadcrumbsData", this.breadcrumbsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putSerializable("breadcrumbsData", this.breadcrumbsData as Serializable?)
        }
        return result
      }
  }

  /**
   * Its fields and Bundle layout match ActionOpenCategoryCompose exactly; only the action id read
   * from NavActionIds differs.
   */
  public data class ActionOpenCategoryComposeFromPdp(
    public val categoryName: String,
    public val categoryId: String,
    public val storeId: String?,
    public val categoryLevel: String?,
    public val tileName: String?,
    public val referrer: String?,
    public val breadcrumbsData: BreadcrumbsData?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenCategoryComposeFromPdp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        result.putString("storeId", this.storeId)
        result.putString("categoryLevel", this.categoryLevel)
        result.putString("tileName", this.tileName)
        result.putString("referrer", this.referrer)
        // Uses the same class-based choice as ActionOpenCategoryCompose: Parcelable takes
        // precedence, and the entry is left out only if BreadcrumbsData implements neither
        // interface.
        if (Parcelable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putParcelable("breadcrumbsData", this.breadcrumbsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putSerializable("breadcrumbsData", this.breadcrumbsData as Serializable?)
        }
        return result
      }
  }

  /**
   * Sends only the name, id and store; there are no referrer, level, tile or breadcrumbs keys.
   */
  public data class ActionOpenCategoryComposeFromRewards(
    public val categoryName: String,
    public val categoryId: String,
    public val storeId: String?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenCategoryComposeFromRewards

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        result.putString("storeId", this.storeId)
        return result
      }
  }

  /**
   * The constructor order puts referrer before storeId, unlike the other actions, so positional
   * callers must follow this order. The Bundle keys do not depend on that order.
   */
  public data class ActionOpenCategoryComposeFromSearch(
    public val categoryName: String,
    public val categoryId: String,
    public val referrer: String?,
    public val storeId: String?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenCategoryComposeFromSearch

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        result.putString("referrer", this.referrer)
        result.putString("storeId", this.storeId)
        return result
      }
  }

  /**
   * Its fields match ActionOpenCategoryComposeFromRewards; they differ only in the action id.
   */
  public data class ActionOpenCategoryFromRewards(
    public val categoryName: String,
    public val categoryId: String,
    public val storeId: String?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenCategoryFromRewards

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        result.putString("storeId", this.storeId)
        return result
      }
  }

  /**
   * Has the same three-string shape as the rewards actions but its own action id.
   */
  public data class ActionOpenItems(
    public val categoryName: String,
    public val categoryId: String,
    public val storeId: String?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenItems

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        result.putString("storeId", this.storeId)
        return result
      }
  }

  /**
   * Unlike the category actions, it has no categoryLevel or tileName.
   */
  public data class ActionOpenPlp(
    public val categoryName: String,
    public val categoryId: String,
    public val storeId: String?,
    public val referrer: String?,
    public val breadcrumbsData: BreadcrumbsData?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenPlp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        result.putString("storeId", this.storeId)
        result.putString("referrer", this.referrer)
        // The breadcrumbsData entry follows the same Parcelable-before-Serializable rule, decided
        // from the class.
        if (Parcelable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putParcelable("breadcrumbsData", this.breadcrumbsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putSerializable("breadcrumbsData", this.breadcrumbsData as Serializable?)
        }
        return result
      }
  }

  /**
   * Its fields match ActionOpenPlp. The defaults in openPlpFromSearch apply only through that
   * factory, not through this constructor.
   */
  public data class ActionOpenPlpFromSearch(
    public val categoryName: String,
    public val categoryId: String,
    public val storeId: String?,
    public val referrer: String?,
    public val breadcrumbsData: BreadcrumbsData?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenPlpFromSearch

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        result.putString("storeId", this.storeId)
        result.putString("referrer", this.referrer)
        if (Parcelable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putParcelable("breadcrumbsData", this.breadcrumbsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putSerializable("breadcrumbsData", this.breadcrumbsData as Serializable?)
        }
        return result
      }
  }

  /**
   * Here storeId is non-null, unlike every other action in this class.
   */
  public data class ActionOpenPlpFromShopByBrand(
    public val brandName: String,
    public val brandImageUrl: String,
    public val storeId: String,
    public val referrer: String?,
    public val categoryName: String,
    public val categoryId: String,
    public val breadcrumbsData: BreadcrumbsData?
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionOpenPlpFromShopByBrand

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The two brand keys come first, but a Bundle has no key order, so the sequence of puts
        // does not matter.
        result.putString("brandName", this.brandName)
        result.putString("brandImageUrl", this.brandImageUrl)
        result.putString("storeId", this.storeId)
        result.putString("referrer", this.referrer)
        result.putString("categoryName", this.categoryName)
        result.putString("categoryId", this.categoryId)
        // Uses the same class-based serializer choice as the other breadcrumb-carrying actions.
        if (Parcelable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putParcelable("breadcrumbsData", this.breadcrumbsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BreadcrumbsData::class.java)) {
          result.putSerializable("breadcrumbsData", this.breadcrumbsData as Serializable?)
        }
        return result
      }
  }

  /**
   * Factories return NavDirections rather than the concrete class, so callers hold the interface type and
   * not the nested data class.
   */
  public companion object {
    /**
     * Passes categoryData through as given, including null.
     */
    public fun openAllCategories(categoryData: Array<CategoryData>?): NavDirections =
        ActionOpenAllCategories(categoryData)

    /**
     * Passes all six values straight to the constructor with no defaults, so every nullable
     * argument must be given, even when it is null.
     */
    public fun openCategory(
      categoryName: String,
      categoryId: String,
      storeId: String?,
      categoryLevel: String?,
      tileName: String?,
      referrer: String?
    ): NavDirections = ActionOpenCategory(categoryName, categoryId, storeId, categoryLevel, tileName,
        referrer)

    public fun openCategoryCompose(
      categoryName: String,
      categoryId: String,
      storeId: String?,
      categoryLevel: String?,
      tileName: String?,
      referrer: String?,
      breadcrumbsData: BreadcrumbsData?
    ): NavDirections = ActionOpenCategoryCompose(categoryName, categoryId, storeId, categoryLevel,
        tileName, referrer, breadcrumbsData)

    /**
     * Forwards every parameter unchanged; only the concrete class, and so the action id, differs
     * from openCategoryCompose.
     */
    public fun openCategoryComposeFromPdp(
      categoryName: String,
      categoryId: String,
      storeId: String?,
      categoryLevel: String?,
      tileName: String?,
      referrer: String?,
      breadcrumbsData: BreadcrumbsData?
    ): NavDirections = ActionOpenCategoryComposeFromPdp(categoryName, categoryId, storeId,
        categoryLevel, tileName, referrer, breadcrumbsData)

    public fun openCategoryComposeFromRewards(
      categoryName: String,
      categoryId: String,
      storeId: String?
    ): NavDirections = ActionOpenCategoryComposeFromRewards(categoryName, categoryId, storeId)

    /**
     * Keeps the constructor's order with referrer before storeId. Swapping two String? arguments
     * here would still compile, so the parameter names are the only guard.
     */
    public fun openCategoryComposeFromSearch(
      categoryName: String,
      categoryId: String,
      referrer: String?,
      storeId: String?
    ): NavDirections = ActionOpenCategoryComposeFromSearch(categoryName, categoryId, referrer,
        storeId)

    public fun openCategoryFromRewards(
      categoryName: String,
      categoryId: String,
      storeId: String?
    ): NavDirections = ActionOpenCategoryFromRewards(categoryName, categoryId, storeId)

    public fun openItems(
      categoryName: String,
      categoryId: String,
      storeId: String?
    ): NavDirections = ActionOpenItems(categoryName, categoryId, storeId)

    public fun openPlp(
      categoryName: String,
      categoryId: String,
      storeId: String?,
      referrer: String?,
      breadcrumbsData: BreadcrumbsData?
    ): NavDirections = ActionOpenPlp(categoryName, categoryId, storeId, referrer, breadcrumbsData)

    /**
     * When referrer is left out it becomes an empty string, which the Bundle stores as a present,
     * non-null value. When storeId or breadcrumbsData is left out it is stored as null.
     */
    public fun openPlpFromSearch(
      categoryName: String,
      categoryId: String,
      storeId: String? = null,
      referrer: String? = "",
      breadcrumbsData: BreadcrumbsData? = null
    ): NavDirections = ActionOpenPlpFromSearch(categoryName, categoryId, storeId, referrer,
        breadcrumbsData)

    /**
     * With only brandName, brandImageUrl and storeId given, referrer, categoryName and categoryId
     * are stored as empty strings, not null, and breadcrumbsData as null.
     */
    public fun openPlpFromShopByBrand(
      brandName: String,
      brandImageUrl: String,
      storeId: String,
      referrer: String? = "",
      categoryName: String = "",
      categoryId: String = "",
      breadcrumbsData: BreadcrumbsData? = null
    ): NavDirections = ActionOpenPlpFromShopByBrand(brandName, brandImageUrl, storeId, referrer,
        categoryName, categoryId, breadcrumbsData)
  }
}
