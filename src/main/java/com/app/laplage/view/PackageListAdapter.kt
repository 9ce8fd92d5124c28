package com.app.laplage.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.laplage.databinding.PackageItemBinding
import com.app.laplage.model.ServicePackage

/**
 * The packages of one service, one of them checked at a time. Checking a row unchecks the row
 * checked before it, and the listener hears of both.
 */
class PackageListAdapter(
    private val packages: ArrayList<ServicePackage>,
    private val listener: OnItemCheckListener
) : RecyclerView.Adapter<PackageListAdapter.PackageViewHolder>() {

    interface OnItemCheckListener {
        fun onItemCheck(item: ServicePackage?)
        fun onItemUncheck(item: ServicePackage?)
    }

    private var checkedId: Int? = null

    /**
     * Shows the new list with the package whose id is selectedId checked; null (or an id not in
     * the list) checks none.
     */
    fun updatePckgList(newList: ArrayList<ServicePackage>, selectedId: Int?) {
        checkedId = selectedId
        packages.clear()
        packages.addAll(newList)
        notifyDataSetChanged()
    }

    class PackageViewHolder(val view: PackageItemBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder =
        PackageViewHolder(PackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val item = packages[position]
        holder.view.setServicePackage(item)
        holder.view.ctvPckgs.text = item.service_name
        holder.view.tvPrice.text = item.price
        holder.view.ctvPckgs.isChecked = item.id != null && item.id == checkedId
        holder.view.root.setOnClickListener {
            if (item.id != checkedId) {
                packages.find { it.id == checkedId }?.let { listener.onItemUncheck(it) }
                checkedId = item.id
                listener.onItemCheck(item)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = packages.size
}
