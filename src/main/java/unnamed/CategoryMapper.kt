/*
 * Parses a JSON variable into a key map for one category and its nested subcategories, then builds
 * one of three models from that map. Each converter first calls extractCategoryMap, which fills
 * defaults for missing keys and returns null on bad shapes. The newCategories flag decides which
 * class the nested list holds, so each caller must pass the flag that matches its later cast.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.category.models.Image
import com.dranero.android.browsedomain.categories.models.Category
import com.google.gson.internal.LinkedTreeMap
import com.dranero.android.beesdatasource.datasource.category.models.Category as DataSourceCategory

/**
 * Missing top-level keys fall back to an empty string, an empty list or false. A key that is
 * present but holds another type or a null value fails its cast, and the catch then logs and
 * returns null. A categories value that is not a list just yields null subcategories.
 */
fun OptimizelyJsonVariable.extractCategoryMap(newCategories: Boolean = false): Map<String, Any?>? =
    try {
        this.toMap()?.let {
            val categoryId = it.getOrDefault("categoryId", "") as String
            val name = it.getOrDefault("name", "") as String
            val image = it.getOrDefault("image", "") as String
            val vendorIds = it.getOrDefault("vendorIds", emptyList<String>()) as List<String>
            val hasSubCategories = it.getOrDefault("hasSubCategories", false) as Boolean
            val categories =
                (it.getOrDefault(
                    "categories",
                    null
                ) as? ArrayList<LinkedTreeMap<String, Any?>>)?.map { category ->
                    val img = category["image"] as? String
                    // A nested entry that lacks a key gets null for that field. Its single image
                    // string fills every image field, so "a.png" becomes Image("a.png", "a.png")
                    // plus imageUrl and skuImages. An element that is not a map throws, and the
                    // whole call returns null.
                    if (newCategories) Category(
                        id = category["categoryId"] as? String,
                        label = category["name"] as? String,
                        image = img,
                        hasSubCategories = category["hasSubCategories"] as? Boolean,
                        vendorIds = category["vendorIds"] as? List<String>
                    ) else
                        DataSourceCategory(
                            categoryId = category["categoryId"] as? String,
                            name = category["name"] as? String,
                            image = Image(img.orEmpty(), img.orEmpty()),
                            imageUrl = img,
                            skuImages = img,
                            hasSubCategories = category["hasSubCategories"] as? Boolean,
                            vendorIds = category["vendorIds"] as? List<String>
                        )
                }?.toList()
            // Only dropped when both the id and the name are missing
            if (categoryId.isNotEmpty() || name.isNotEmpty()) mapOf(
                "categoryId" to categoryId,
                "name" to name,
                "image" to image,
                "vendorIds" to vendorIds,
                "hasSubCategories" to hasSubCategories,
                "categories" to categories
            )
            else null
        }
    } catch (e: Exception) {
        // The receiver's class name serves as the log tag.
        AppLogger.logError(this.javaClass.name, e.message, e)
        null
    }

fun OptimizelyJsonVariable.toCategory(): DataSourceCategory? {
    // The default flag means the categories entry holds DataSourceCategory items, which matches
    // the cast below. A null image yields Image("", "").
    val category = extractCategoryMap() ?: return null
    val image = category["image"] as? String
    val name = category["name"] as? String
    val id = category["categoryId"] as? String
    val vendorIds = category["vendorIds"] as? List<String>
    val hasSubCategories = category["hasSubCategories"] as? Boolean
    val subCategories = category["categories"] as? List<DataSourceCategory>
    return DataSourceCategory(
        categoryId = id,
        name = name,
        imageUrl = image,
        skuImages = image,
        categories = subCategories,
        hasSubCategories = hasSubCategories,
        image = Image(image.orEmpty(), image.orEmpty()),
        vendorIds = vendorIds
    )
}

fun OptimizelyJsonVariable.toCategoryData(): CatalogItem? {

    val category = extractCategoryMap() ?: return null
    // These plain casts hold because extractCategoryMap filled defaults. A map kept only for its
    // name carries categoryId "", and that value still flows into the destination.
    val categoryId = category["categoryId"] as String
    val label = category["name"] as String
    val image = ImageInfo(uri = category["image"] as String, contentDescription = "")
    val vendorIds = category["vendorIds"] as List<String>
    val hasSubCategories = category["hasSubCategories"] as Boolean
    // For example, hasSubCategories true opens Destination.Categories(id), while false or a
    // missing key opens ProductList2.
    val destination = if (hasSubCategories) Destination.Categories(categoryId)
    else Destination.ProductList2(categoryId)

    return CatalogItem(label, categoryId, image, vendorIds, destination)
}

fun OptimizelyJsonVariable.toBrowseCategory(): Category? {
    // Passing true makes the nested list hold browse-domain Category items, which the cast below
    // expects.
    val category = extractCategoryMap(true) ?: return null
    val image = category["image"] as? String
    val name = category["name"] as? String
    val id = category["categoryId"] as? String
    val vendorIds = category["vendorIds"] as? List<String>
    val hasSubCategories = category["hasSubCategories"] as? Boolean
    val subCategories = category["categories"] as? List<Category>
    return Category(
        id = id,
        label = name,
        image = image,
        categories = subCategories,
        hasSubCategories = hasSubCategories,
        vendorIds = vendorIds
    )
}
