/*
 * Converts nullable catalog section DTOs into screen models, putting an empty string, an empty
 * list, a zero count or an empty placeholder object wherever a source field is null. Three entry
 * points read a SectionsDTO. One maps every section and every error; the other two read only the
 * first section. The smaller mappers below are chained from those entry points, so a category maps
 * its items, and each item maps its image and action in turn.
 */
package unnamed

fun SectionsDTO?.toCatalogData(): Sections = Sections(
    categories = this?.sections?.map { it.toCategoryModel() } ?: listOf(),
    sectionErrors = this?.sectionErrors?.map { it.toFilterModel() } ?: listOf()
)

/**
 * Only the first section's items are read, and a null receiver, an empty section list or null
 * items all give an empty CatalogItemList.
 */
fun SectionsDTO?.toCatalogItemList(): CatalogItemList {
    val sectionsItem = this?.sections?.getOrNull(0)?.items

    return if (sectionsItem != null) {
        val catalogItems = sectionsItem.map { sectionItem ->
            val destination = when (sectionItem.action?.type) {
                "categoryList" -> Destination.Categories(sectionItem.id.orEmpty())
                "deals" -> Destination.Home
                else -> Destination.ProductList(sectionItem.id.orEmpty())
            }
            CatalogItem(
                name = sectionItem.name.orEmpty(),
                id = sectionItem.id.orEmpty(),
                orderRestrictions = sectionItem.vendorIds.orEmpty(),
                image = ImageInfo(
                    url = sectionItem.image?.url ?: "",
                    description = sectionItem.image?.description.orEmpty()
                ),
                destination = destination
            )
        }
        CatalogItemList(catalogItems)
    } else {
        CatalogItemList(emptyList())
    }
}

fun SectionsDTO?.toProductDetail(): CollectionsGroup {
    val firstSection = this?.sections?.getOrNull(0)
    // Errors are matched by section id. With no first section, firstSection?.id is null, so only
    // an error whose sectionId is also null can match.
    val sectionError = this?.sectionErrors?.find { it.sectionId == firstSection?.id }

    return CollectionsGroup(
        title = firstSection?.name?.text.orEmpty(),
        resourceId = firstSection?.name?.resource.orEmpty(),
        collections = firstSection?.items?.map {
            CollectionItem(
                title = it.name.orEmpty(),
                collectionId = it.action?.parameters?.value.orEmpty(),
                bannerUrl = it.image?.url.orEmpty(),
                imageDescription = it.image?.description.orEmpty()
            )
        } ?: listOf(),
        error = sectionError?.filterGroup?.toFilterGroup()
    )
}

//Models mapper
fun SectionItemDTO.toItemModel(): ItemModel = ItemModel(
    id = id.orEmpty(),
    name = name.orEmpty(),
    image = image?.toLabelModel() ?: ImageInfo("", ""),
    action = action?.toContentModel() ?: Action("", "", LinkModel("", "", "")),
    vendorIds = vendorIds.orEmpty()
)

fun CategoryDto.toCategoryModel(): CategoryModel = CategoryModel(
    id = id.orEmpty(),
    name = name?.toNameModel() ?: NameModel("", ""),
    description = description.orEmpty(),
    items = items?.map { it.toItemModel() }.orEmpty()
)

fun ImageDTO.toLabelModel(): ImageInfo = ImageInfo(
    url = url.orEmpty(),
    description = description.orEmpty()
)

fun ActionDto.toContentModel(): Action = Action(
    id = id.orEmpty(),
    type = type.orEmpty(),
    parameters = parameters?.toLinkModel() ?: LinkModel("", "", "")

)

fun ParametersDto.toLinkModel(): LinkModel = LinkModel(
    type = type.orEmpty(),
    name = name.orEmpty(),
    value = value.orEmpty(),
)

fun NameDTO.toNameModel(): NameModel = NameModel(
    text = text.orEmpty(),
    resource = resource.orEmpty()
)

/**
 * A missing filter group becomes CollectionsError(0, "", emptyList()), so this error is never
 * null, unlike the one in toProductDetail.
 */
fun FilterDto.toFilterModel(): SectionError = SectionError(
    sectionId = sectionId.orEmpty(),
    client = client.orEmpty(),
    error = this.filterGroup?.toFilterGroup() ?: CollectionsError(0, "", emptyList())
)

fun FilterGroupDto.toFilterGroup(): CollectionsError = CollectionsError(
    count = count ?: 0,
    name = name.orEmpty(),
    values = this.values.orEmpty()
)
