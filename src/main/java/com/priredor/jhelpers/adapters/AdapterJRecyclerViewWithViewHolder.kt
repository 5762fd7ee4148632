/*
 * Adapter for plain View rows. Subclasses create each row in createView and fill it in bindView,
 * and the ViewHolder caches child views by id in a SparseArray so repeated lookups skip
 * findViewById. Assigning items calls autoNotify with compareItems. The click listener is added
 * only when a holder is built, so onItemClick must be set before rows are created; a click reports
 * the view, the position and the item at that position.
 */
package com.priredor.jhelpers.adapters

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.extensions.autoNotify
import kotlin.properties.Delegates

@Suppress("unused")
abstract class AdapterJRecyclerViewWithViewHolder<T>: RecyclerView.Adapter<AdapterJRecyclerViewWithViewHolder<T>.ViewHolder>() {

    var onItemClick: ((View, Int, T) -> Unit)? = null

    var items : List<T> by Delegates.observable(mutableListOf()){
        _, oldList , newList ->
        autoNotify(oldList, newList) { o,n -> compareItems(o,n) }
    }

    protected abstract fun compareItems(first: T,second: T): Boolean

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        return ViewHolder(createView(context,parent,viewType))
    }

    protected abstract fun createView(context: Context,parent: ViewGroup,viewType: Int) : View

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindView(getItem(position),holder)
    }

    protected abstract fun bindView(item : T,viewHolder: ViewHolder)

    override fun getItemCount() = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Key 0 holds the row root and every other key is a view id, so getView(0) returns the
         * root.
         */
        private val views : SparseArray<View> = SparseArray()

        init {
            views.put(0,itemView)
            onItemClick?.let {
                // The position and the item are looked up at click time, so the item at the
                // current position is reported.
                itemView.setOnClickListener { view ->  it(view,bindingAdapterPosition,getItem(bindingAdapterPosition)) }
            }
        }

        fun initViewList(idList : IntArray){
            for(id in idList)
                initViewById(id)
        }

        fun initViewById(id : Int){
            // An id not found under the row is not stored, so each later getView for that id
            // searches again.
            view.findViewById<View>(id)?.let { views.put(id,it) }
        }

        val view : View get() = getView(0)

        /**
         * Checks the cache, searches the row once on a miss, then reads the cache again; a second
         * call for the same found id returns straight from the cache.
         */
        fun getView(id: Int) : View{
            if(views[id] != null)
                return views[id]
            initViewById(id)
            return views[id]
        }
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an id does not stay with its item when the order changes.
        return position.toLong()
    }
}
