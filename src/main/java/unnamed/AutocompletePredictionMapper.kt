package unnamed

import com.google.android.libraries.places.api.model.AutocompletePrediction

class AutocompletePredictionMapper : PlaceMapperBase<AutocompletePrediction, LocationItem>() {
    override fun map(data: AutocompletePrediction): LocationItem {
        // A null style gives plain text; "Main St, Springfield" yields primaryText "Main St".
        val primaryText = data.getFullText(null).toString()
        return LocationItem(
            placeId = data.placeId,
            // Text before the first comma, or the whole text when there is none
            primaryText = primaryText.substring(0, primaryText.indexOf(',').takeIf { it >= 0 } ?: primaryText.length),
            secondaryText = data.getSecondaryText(null).toString()
        )
    }
}
