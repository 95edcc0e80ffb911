/*
 * Shows support categories as RecyclerView cards and hands the tapped card's model to a
 * MenuClickListener. The list is replaced as a whole through setDataList. Each bind captures its
 * item but reads the listener field only when the card is tapped, so a later setListener call also
 * applies to cards already on screen.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import unnamed.R.id as ViewIds
import unnamed.R.layout as Layouts

class CategoryAdapter(
    val context: Context,
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Starts empty, so the adapter reports zero items until setDataList is called.
     */
    private var dataList = listOf<SupportCategoryModel>()
    private var listener: MenuClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(Layouts.support_category_card, parent, false)
        // This runs for every new view holder and supplies a default listener only when none has
        // been given to setListener.
        listener = listener ?: object : MenuClickListener {
            override fun onMenuClick(item: SupportCategoryModel) {
                Toast.makeText(context, "Menu cliked!", Toast.LENGTH_SHORT).show()
            }
        }
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = dataList[position]
        holder.title.text = data.title
        // placeholder is used as a drawable resource id, so it must name an existing drawable.
        holder.icon.setImageResource(data.placeholder)
        holder.parent.setOnClickListener {
            listener?.onMenuClick(data)
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun setDataList(data: List<SupportCategoryModel>) {
        dataList = data
    }

    fun setListener(listener: MenuClickListener) {
        this.listener = listener
    }

    interface MenuClickListener {
        fun onMenuClick(item: SupportCategoryModel)
    }

    class CategoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(ViewIds.support_category_card_icon)
        val title: TextView = itemView.findViewById(ViewIds.support_category_card_title)
        /**
         * The card's root ConstraintLayout, looked up by id; its click is what reaches the
         * listener.
         */
        val parent: ConstraintLayout = itemView.findViewById(ViewIds.parent)
    }
}
