/*
 * Shows a list of visitors in a RecyclerView. setVisitorsList replaces the whole list and redraws
 * it. Each holder keeps its own row binding, and binding a row simply passes that row's visitor to
 * the binding.
 */
package com.app.laplage.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.laplage.databinding.ItemVisitorBinding
import com.app.laplage.model.Visitor

class VisitorsAdapter(val visitors: ArrayList<Visitor>) :
    RecyclerView.Adapter<VisitorsAdapter.VisitorViewHolder>() {

    private var _binding: ItemVisitorBinding? = null
    private val binding get() = _binding!!
    private lateinit var mContext: Context

    /**
     * The constructor's list object is kept and its contents are swapped, so the caller's list
     * changes too.
     */
    fun setVisitorsList(mVisitors: ArrayList<Visitor>, context: Context) {
        mContext = context
        visitors.clear()
        visitors.addAll(mVisitors)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorViewHolder {
        _binding =
            ItemVisitorBinding.inflate(LayoutInflater.from(parent.context), parent,  false)
        return VisitorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        val visitor = visitors[position]
        // The row's binding receives the whole visitor, and its layout fills the views from it.
        holder.view.setVisitor(visitor)
    }

    override fun getItemCount() = visitors.size

    // ViewHolder class containing the ViewBinding for the individual item layout
    class VisitorViewHolder(val view: ItemVisitorBinding) : RecyclerView.ViewHolder(view.root)
}
