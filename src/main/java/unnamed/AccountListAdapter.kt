/*
 * Shows a fixed list of accounts in a RecyclerView. Each row is inflated from
 * AccountListItemBinding and filled by AccountViewHolder.bind with the model at its position. A
 * tap on the row forwards that model to the AccountSelectionListener together with the
 * ACCOUNT_SWITCH screen constant. The adapter keeps no state beyond the list and the listener.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranero.account_selection.core.Constants

class AccountListAdapter(
    val dataSet: List<NormalizedAccountModel>,
    private val listener: AccountSelectionListener
) : RecyclerView.Adapter<AccountListAdapter.AccountViewHolder>() {

    private fun getItem(position: Int): NormalizedAccountModel {
        return dataSet[position]
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = AccountListItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return AccountViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    inner class AccountViewHolder(val binding: AccountListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(normalizedAccountModel: NormalizedAccountModel) {
            // A null or empty currentAccountId picks the inactive color, and any non-empty id
            // picks the active one.
            var textColor =
                if (normalizedAccountModel.currentAccountId?.isNotEmpty() == true) AccountColors.active else AccountColors.inactive
            binding.nameText.setTextColor(ContextCompat.getColor(itemView.context, textColor))

            binding.nameText.text = normalizedAccountModel.nickname
            // Only single-contract rows show customerIdText, prefixed with a bar separator.
            if(normalizedAccountModel.isMultiContractAccount){
                binding.nameText.maxLines = 1
                // Cleared here so that a recycled row that last showed a single-contract account
                // does not keep its old id.
                binding.customerIdText.text = ""
            }else {
                binding.nameText.setSingleLine(true)
                binding.customerIdText.text = "| ${normalizedAccountModel.customerAccountId}"
            }

            // Multi-contract rows and rows with a partner store cut the middle of a long name, and
            // all other rows cut its end.
            if(normalizedAccountModel.isMultiContractAccount || !normalizedAccountModel.isPartnerStoreEmpty()){
                binding.nameText.ellipsize = TextUtils.TruncateAt.MIDDLE
            }else{
                binding.nameText.ellipsize = TextUtils.TruncateAt.END
            }


            // Set again on every bind, so a recycled row reports the model it currently shows.
            binding.root.setOnClickListener { view -> onItemClick(normalizedAccountModel, view) }


        }

        private fun onItemClick(normalizedAccountModel: NormalizedAccountModel, view: View) {
            listener.onAccountSelectionClicked(
                normalizedAccountModel,
                Constants.ChangePocScreen.ACCOUNT_SWITCH
            )
        }

    }
}
