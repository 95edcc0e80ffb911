/*
 * Pairs one page of transaction history entries with its pagination data, mapped by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionHistoryContentRemote(
    @SerializedName("content")
    var transactionHistoryRemoteList: List<TransactionHistoryDto>,
    @SerializedName("pagination")
    var pagination: Pagination
)
