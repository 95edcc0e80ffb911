package com.dranero.android.browsecommons.usecases.experiment

import unnamed.BrowseFlags
import unnamed.FeatureFlagClient

/**
 * The delivery-tile category experiment ("zedelivery_tile_experiment_br") of the category pages:
 * decided by the app's experiment client while the browse flag `zedeliveryTileExpEnabled` is on.
 */
class ZeDeliveryExperimentUseCase(
    private val zeDeliveryExperimentRepository: FeatureFlagClient,
    private val browseFlags: BrowseFlags
)
