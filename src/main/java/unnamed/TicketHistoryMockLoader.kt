package unnamed

import android.content.Context
import com.dranero.android.crs.common.util.readAssetText
import com.google.gson.GsonBuilder
import com.dranero.android.crs.model.history.TicketHistoryModel

/**
 * Loads a complete ticket details mock from assets and returns it as [TicketHistoryModel].
 *
 * @param context Android context
 * @return TicketHistoryModel object
 */
fun loadTicketHistoryMock(context: Context): TicketHistoryModel {
    val json = readAssetText(context, "ticket_details_mock.json")

    val gson = GsonBuilder().create()
    // Parses the whole asset into a TicketHistoryModel; malformed JSON makes Gson throw rather
    // than return a partial model.
    return gson.fromJson(json, TicketHistoryModel::class.java)
}
