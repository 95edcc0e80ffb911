/*
 * Shows several groups as one list by flattening every group's header and items into rows each
 * time they are read, so the count, view types and binding always see current content. Each added
 * group gets an observer that shifts its group-relative positions by the rows of the groups before
 * it.
 */
package com.dranero.android.cartcheckout.commons.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.RecyclerListItem

/**
 * A list drawn from [Group]s one after another, each row in its item's own layout.
 */
class GroupsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val groups = mutableListOf<Group>()

    private val rows: List<RecyclerListItem> get() = groups.flatMap { it.rows }

    @SuppressLint("NotifyDataSetChanged")
    fun addGroups(vararg added: Group) {
        added.forEach { group ->
            groups.add(group)
            // Example: the groups before this one hold 3 rows, and its item 1 under a header
            // arrives as first 2, so adapter row 5 changes. A report covering the whole group
            // redraws everything.
            group.observer = { first, count ->
                val offset = groups.takeWhile { it !== group }.sumOf { it.rows.size }
                if (first == 0 && count == group.rows.size) notifyDataSetChanged()
                else notifyItemRangeChanged(offset + first, count)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        rows[position].bind(holder)
    }
}
