/*
 * Renders the days of one JMonth as a grid of RecyclerView cells. getItemViewType picks a view
 * type for each day from its events, the configured EventType, the today flag and whether the day
 * belongs to this month. onCreateViewHolder maps that type to a holder class, and onBindViewHolder
 * passes the day to that holder's bind. Every holder except the no-day one extends BaseViewHolder,
 * whose bind sizes the cell, writes the day number, marks selection and installs the click handler
 * before the subclass styles it. Selection is kept in selectedPosition, and changing it redraws
 * both the old and the new cell.
 */
package com.ralrazo.joel.jcalendar.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.joel.jcalendar.R
import com.ralrazo.joel.jcalendar.databinding.ItemDayBinding
import com.ralrazo.joel.jcalendar.enums.EventType
import com.ralrazo.joel.jcalendar.extensions.inflate
import com.ralrazo.joel.jcalendar.extensions.setBackgroundNotSelectedStateColor
import com.ralrazo.joel.jcalendar.extensions.setBackgroundSelectedStateColor
import com.ralrazo.joel.jcalendar.extensions.setStrokeColor
import com.ralrazo.joel.jcalendar.extensions.setTextColorRes
import com.ralrazo.joel.jcalendar.models.JDay
import com.ralrazo.joel.jcalendar.models.JMonth
import com.ralrazo.joel.jcalendar.models.JTheme

class AdapterJCalendarMonth(
    private val month: JMonth,
    private val theme: JTheme,
    private val eventType: EventType,
    private val showOtherMonthDays: Boolean,
    private val selectableDaysEventsOnly: Boolean,
    private val daySize: Int,
    private val dayItemClickListener: ((JMonth, JDay, Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the selected day cell, or NO_POSITION when nothing is selected; every holder reads
     * it during bind to decide isSelected.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
        set(value) {
            // Both cells are refreshed: the new one gains the selected look and the old one loses
            // it. The field is assigned last, so the old index is still available for the second
            // notify.
            if (field != value) {
                notifyItemChanged(value)
                notifyItemChanged(field)
                field = value
            }
        }

    /**
     * View type ids returned by getItemViewType and decoded by onCreateViewHolder; the two lists
     * must stay in step.
     */
    companion object {
        private const val TYPE_NORMAL = 1
        private const val TYPE_EVENT_BELOW = 2
        private const val TYPE_EVENT_FULL = 3
        private const val TYPE_TODAY = 4
        private const val TYPE_DISABLE_DAY = 5
        private const val TYPE_NO_DAY = 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            TYPE_NORMAL -> ViewHolderNormal(binding)
            TYPE_EVENT_BELOW -> ViewHolderEventTypeBelow(binding)
            TYPE_EVENT_FULL -> ViewHolderEventTypeFull(binding)
            TYPE_TODAY -> ViewHolderToday(binding)
            TYPE_DISABLE_DAY -> ViewHolderDisableDay(binding)
            TYPE_NO_DAY -> ViewHolderNoDay(binding)
            else -> {
                ViewHolderNormal(binding)
            }
        }
    }

    override fun getItemCount(): Int = month.days.size

    /**
     * The order of checks decides precedence: events win over today and other-month status. For
     * example, today with events and EventType.BELOW yields TYPE_EVENT_BELOW, and an other-month
     * day with events gets an event cell even when showOtherMonthDays is false. With any other
     * EventType, days with events fall through to the later checks.
     */
    override fun getItemViewType(position: Int): Int {
        month.days[position].run {
            return if (hasEvents() && eventType == EventType.BELOW) {
                AdapterJCalendarMonth.TYPE_EVENT_BELOW
            } else if (hasEvents() && eventType == EventType.FULL) {
                AdapterJCalendarMonth.TYPE_EVENT_FULL
            } else if (isToday) {
                AdapterJCalendarMonth.TYPE_TODAY
            } else if (notThisMonth && !showOtherMonthDays) {
                AdapterJCalendarMonth.TYPE_NO_DAY
            } else if (notThisMonth) {
                AdapterJCalendarMonth.TYPE_DISABLE_DAY
            } else {
                AdapterJCalendarMonth.TYPE_NORMAL
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val day = month.days[position]

        // Dispatches on holder class; ViewHolderNoDay is not a BaseViewHolder and binds without a
        // day.
        if (holder is ViewHolderNormal) {
            holder.bind(day)
        } else if (holder is ViewHolderEventTypeBelow) {
            holder.bind(day)
        } else if (holder is ViewHolderEventTypeFull) {
            holder.bind(day)
        } else if (holder is ViewHolderToday) {
            holder.bind(day)
        } else if (holder is ViewHolderDisableDay) {
            holder.bind(day)
        } else if (holder is ViewHolderNoDay) {
            holder.bind()
        }
    }

    /**
     * With a non-empty payload list this runs a full rebind, and with an empty list the base class
     * calls the two-argument overload, so both paths redraw the whole cell.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Ids equal positions, so an id identifies a day only while month.days keeps its order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Finds the day by equality in month.days and refreshes that cell; with duplicate entries only
     * the first match is refreshed.
     */
    private fun reloadDay(day: JDay) {
        notifyItemChanged(month.days.indexOf(day))
    }

    /**
     * Shared binding for day cells; subclasses call super.bind first because their colours depend
     * on the isSelected value it sets.
     */
    abstract inner class BaseViewHolder(private val binding: ItemDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        open fun bind(day: JDay) {
            binding.root.run {
                // In the layout editor preview the inflated size is kept instead of daySize.
                if (!isInEditMode) {
                    layoutParams.width = daySize
                    layoutParams.height = daySize
                }
            }

            binding.dayNameTv.text = day.day.toString()

            // In this mode, days without events never show as selected, and tapping them neither
            // moves the selection nor calls the listener.
            if (selectableDaysEventsOnly) {
                //isSelected will make the item selectable as pressed
                binding.root.isSelected =
                    selectedPosition == adapterPosition && day.hasEvents()

                binding.root.setOnClickListener {
                    if (day.hasEvents()) {
                        // Setting selectedPosition notifies this cell and the previous one, so
                        // both rebind; adapterPosition is read when the tap happens, not when the
                        // cell was bound.
                        selectedPosition = adapterPosition
                        dayItemClickListener?.invoke(month, day, adapterPosition)
                    }
                }
            } else {
                //isSelected will make the item selectable as pressed
                binding.root.isSelected = selectedPosition == adapterPosition

                binding.root.setOnClickListener {
                    selectedPosition = adapterPosition
                    dayItemClickListener?.invoke(month, day, adapterPosition)
                }
            }
        }

    }

    inner class ViewHolderNormal(private val binding: ItemDayBinding) : BaseViewHolder(binding) {
        override fun bind(day: JDay) {
            super.bind(day)

            // Text colour follows the isSelected state just set by super.bind.
            binding.dayNameTv.setTextColorRes(
                if (binding.root.isSelected) {
                    theme.dayTextSelectedColor
                } else {
                    theme.dayTextNotSelectedColor
                }
            )

            // The drawable is set before the selected-state colour so that the colour applies to
            // this background.
            binding.dayContainerRl.setBackgroundResource(R.drawable.background_item_day)

            binding.dayContainerRl.apply {
                setBackgroundSelectedStateColor(theme.backgroundSelectedColorRes)
            }
        }
    }

    inner class ViewHolderEventTypeBelow(private val binding: ItemDayBinding) :
        BaseViewHolder(binding) {
        @SuppressLint("ResourceType")
        override fun bind(day: JDay) {
            super.bind(day)

            // Text
            binding.dayNameTv.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, if (binding.root.isSelected) {
                        theme.dayTextSelectedColor
                    } else {
                        theme.dayTextNotSelectedColor
                    }
                )
            )

            // Today's background is chosen here because getItemViewType sends today with events to
            // this holder instead of ViewHolderToday.
            binding.dayContainerRl.setBackgroundResource(
                if (day.isToday) R.drawable.background_item_today else R.drawable.background_item_day
            )

            // Events
            binding.dayEventLl.run {
                visibility = View.VISIBLE
                // Markers from an earlier binding of this recycled cell are cleared first;
                // otherwise they would pile up.
                removeAllViews()

                // At most three event markers are shown per day
                day.events
                    .forEachIndexed { index, event ->
                        if (index < 3) {
                            val eventIv = binding.dayEventLl.inflate(
                                R.layout.layout_image_view_event_below
                            )
                            // Events without their own colour use the theme's event colour.
                            eventIv.setBackgroundNotSelectedStateColor(
                                event.eventColor?.color ?: theme.backgroundEventColorRes
                            )
                            addView(eventIv)
                        }
                    }

            }
        }
    }

    inner class ViewHolderEventTypeFull(private val binding: ItemDayBinding) :
        BaseViewHolder(binding) {
        override fun bind(day: JDay) {
            super.bind(day)

            // Text is always gray here, whatever the selection state; only the background reflects
            // selection.
            binding.dayNameTv.setTextColorRes(R.color.gray)

            binding.dayContainerRl.apply {
                setBackgroundResource(R.drawable.background_item_day_event)
                setBackgroundNotSelectedStateColor(theme.backgroundEventColorRes)
                setBackgroundSelectedStateColor(theme.backgroundSelectedColorRes)
            }
        }
    }

    inner class ViewHolderToday(private val binding: ItemDayBinding) : BaseViewHolder(binding) {
        override fun bind(day: JDay) {
            super.bind(day)

            binding.dayNameTv.setTextColorRes(
                if (binding.root.isSelected) {
                    theme.dayTextSelectedColor
                } else {
                    theme.dayTextNotSelectedColor
                }
            )

            binding.dayContainerRl.apply {
                setBackgroundResource(R.drawable.background_item_today)
                // A border colour marks today, and a separate theme colour is used when today is
                // selected.
                setStrokeColor(theme.backgroundStrokeTodayColorRes)
                setBackgroundSelectedStateColor(theme.backgroundTodaySelectedColorRes)
            }
        }
    }

    inner class ViewHolderDisableDay(private val binding: ItemDayBinding) :
        BaseViewHolder(binding) {
        override fun bind(day: JDay) {
            super.bind(day)

            // The cell is disabled after super.bind has attached a click listener; a disabled view
            // ignores taps, so other-month days stay visible but do not respond.
            binding.root.isEnabled = false
            binding.dayNameTv.setTextColorRes(theme.dayTextDisabledColor)
        }
    }

    inner class ViewHolderNoDay(private val binding: ItemDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // No number, size or click handler is applied, which leaves an empty placeholder that
            // keeps the weekday grid aligned.
            binding.dayContainerRl.background = null
        }
    }

}
