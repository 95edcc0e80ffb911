/*
 * Maps the response DTO to domain relationship items, one per entry and in order, using the vendor
 * id as the item id.
 */
package com.dranero.android.browsedata.accountrelationship

import unnamed.RelationshipItem

class RelationshipsMapper {

    /**
     * An empty content list yields an empty result.
     */
    fun toDomain(contentDTO: ContentDTO): List<RelationshipItem> = with(contentDTO) {
        return content.map { relationship ->
            RelationshipItem(
                id = relationship.vendorId,
                type = relationship.type,
                showPrices = relationship.showPrices,
                isNewContractRegistrationEnabled = relationship.newContractRegistrationEnabled,
            )
        }
    }
}
