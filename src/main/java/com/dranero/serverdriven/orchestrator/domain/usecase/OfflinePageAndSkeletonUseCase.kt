package com.dranero.serverdriven.orchestrator.domain.usecase

import com.dranero.serverdriven.orchestrator.keeper.KeeperRepository

/** The skeletons and the offline page that the configuration gave. */
class OfflinePageAndSkeletonUseCase(
    private val repository: KeeperRepository
) {
    fun getSkeleton(name: String): String? = repository.getSkeleton(name)

    fun getOfflinePage(): String? = repository.getOfflinePage()
}
