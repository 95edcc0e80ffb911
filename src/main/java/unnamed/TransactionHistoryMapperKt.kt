/*
 * Maps transaction history DTOs to domain models field by field, for a single item or for a list
 * that keeps its order.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.TransactionHistory

fun TransactionHistoryDto.toTransactionHistory() =
    TransactionHistory(type, pointsInString, idNumber, dateTimeOfTransaction, details)

fun List<TransactionHistoryDto>.toTransactionHistoryList() = map {
    it.toTransactionHistory()
}
