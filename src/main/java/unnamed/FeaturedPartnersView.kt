/*
 * Screen contract for showing a list of featured partners, or for showing or hiding a status panel
 * with title, subtitle and button text.
 */
package unnamed

import com.dranero.customer_services.model.ServiceFeaturedPartner

interface FeaturedPartnersView {
    fun showFeaturedPartners(entries: MutableList<ServiceFeaturedPartner>)
    fun showStatus(
        isVisible: Boolean,
        titleMessage: String,
        subTitleMessage: String,
        buttonMessage: String
    )
}
