/*
 * Configures a RecyclerView dialog body that shows either a list of strings or the caller's own
 * adapter. The setters only store values, and build picks the source. With no layout manager
 * supplied through init, it creates JDialogListLayoutManager and an AdapterList from items and the
 * click listener. Otherwise it uses the adapter and layout manager from init as given.
 */
package com.priredor.jdialog.builders.types

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.priredor.jdialog.annotations.DslBuilder
import com.priredor.jdialog.databinding.LayoutBaseBinding
import com.priredor.jdialog.databinding.LayoutListBinding
import com.priredor.jdialog.extensions.context
import com.priredor.jdialog.list.AdapterList
import com.priredor.jdialog.list.JDialogListLayoutManager

@DslBuilder
class ListTypeBuilder(rootBinding: LayoutBaseBinding) : TypeBuilder<LayoutListBinding>(rootBinding, LayoutListBinding::inflate) {

    private var layoutManager: JDialogListLayoutManager? = null
    private var items: List<String>? = null
    /**
     * Receives the clicked item's text and its position; it may stay null and is passed to
     * AdapterList as is.
     */
    private var onItemClickListener: ((String, Int) -> Unit)? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    fun onItemClickListener(onItemClickListener: (item: String, position: Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun items(items: () -> List<String>) {
        this.items = items()
    }

    //allow overriding recyclerview adapter and layoutManager
    fun init(adapter: RecyclerView.Adapter<*>, layoutManager: JDialogListLayoutManager) {
        this.adapter = adapter
        this.layoutManager = layoutManager
    }

    override fun build(): LayoutListBinding {
        // Items are required only on the default path; for example, calling init alone skips the
        // null check and leaves items unused.
        if (layoutManager == null) {
            layoutManager = JDialogListLayoutManager(binding.context)
            if (items == null) throw RuntimeException("Items can not be null")
            adapter = AdapterList(items!!, onItemClickListener)
        }

        binding.listRv.run {
            layoutManager = this@ListTypeBuilder.layoutManager
            // A vertical divider goes between rows on both paths.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@ListTypeBuilder.adapter
        }

        return binding
    }

}
