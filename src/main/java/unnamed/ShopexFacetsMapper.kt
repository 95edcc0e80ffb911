/*
 * Converts facet sets in both directions between the domain ShopexFacets and the datasource
 * ShopexFacets. The two types share a simple name, so the domain one is written fully qualified.
 * Each of the twelve facet lists is mapped through its matching item helper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets

fun com.dranero.android.browsedomain.shopex.ShopexFacets.toDataSourceFacets(): ShopexFacets {
    // A null facet list stays null through the safe call rather than becoming empty. The domain
    // isRegular field feeds the datasource regular field; it is the only field whose name differs.
    return ShopexFacets(
        brands = this.brands?.toDataSourceFacetItems(),
        containers = this.containers?.toDataSourceFacetItems(),
        suppliers = this.suppliers?.toDataSourceFacetItems(),
        countriesOfOrigin = this.countriesOfOrigin?.toDataSourceFacetItems(),
        abv = this.abv?.toDataSourceFacetItems(),
        productStyle = this.productStyle?.toDataSourceFacetItems(),
        productCategory = this.productCategory?.toDataSourceFacetItems(),
        hasPromotion = this.hasPromotion?.toDataSourceFacetItems(),
        inStock = this.inStock?.toDataSourceFacetItems(),
        regular = this.isRegular?.toDataSourceFacetItems(),
        packageNames = this.packageNames?.toDataSourceFacetItems(),
        fullContainerDescriptions = this.fullContainerDescriptions?.toDataSourceFacetItems()
    )
}

fun com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets.toDomainFacets(): com.dranero.android.browsedomain.shopex.ShopexFacets {
    return com.dranero.android.browsedomain.shopex.ShopexFacets(
        brands = this.brands?.toDomainFacetItems(),
        containers = this.containers?.toDomainFacetItems(),
        suppliers = this.suppliers?.toDomainFacetItems(),
        countriesOfOrigin = this.countriesOfOrigin?.toDomainFacetItems(),
        abv = this.abv?.toDomainFacetItems(),
        productStyle = this.productStyle?.toDomainFacetItems(),
        productCategory = this.productCategory?.toDomainFacetItems(),
        hasPromotion = this.hasPromotion?.toDomainFacetItems(),
        inStock = this.inStock?.toDomainFacetItems(),
        isRegular = this.regular?.toDomainFacetItems(),
        packageNames = this.packageNames?.toDomainFacetItems(),
        fullContainerDescriptions = this.fullContainerDescriptions?.toDomainFacetItems()
    )
}
