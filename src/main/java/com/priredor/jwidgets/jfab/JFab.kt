/*
 * Custom layout holding a main floating action button and a container of mini buttons. The binding
 * inflates on first access, which happens during construction when builder is created. That lets
 * the XML attributes read in init feed the builder, and build then applies them to the main
 * button. Afterwards, configure and addSubFab can change the look or attach mini buttons. Once one
 * mini button exists, the main button toggles the mini buttons instead of calling a listener given
 * to setOnJFabClickListener.
 */
package com.priredor.jwidgets.jfab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.priredor.jwidgets.R
import com.priredor.jwidgets.databinding.LayoutJfabBinding
import com.priredor.jwidgets.extensions.init
import com.priredor.jwidgets.extensions.rotateFab
import com.priredor.jwidgets.extensions.showIn
import com.priredor.jwidgets.extensions.showOut

class JFab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var isRotate = false

    private val binding: LayoutJfabBinding by lazy {
        LayoutJfabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The getter reads the root layout's actual visibility, so the backing field is only written
     * and never read.
     */
    var isVisible: Boolean = true
        get() = binding.rootLl.isVisible
        set(value) {
            field = value
            binding.rootLl.visibility = if (value) View.VISIBLE else View.GONE
        }

    internal val builder = JFabBuilder(binding.normalFab, context)

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.JFab, defStyleAttr, 0
        ).run {
            // Each attribute falls back to the builder's current value, so an unset attribute
            // keeps the builder default.
            builder.src { getResourceId(R.styleable.JFab_jfab_src, builder.src) }
            builder.backgroundTintColorRes {
                getResourceId(
                    R.styleable.JFab_jfab_backgroundTintColor, builder.backgroundTintColorRes
                )
            }
            builder.rippleColorRes {
                getResourceId(
                    R.styleable.JFab_jfab_rippleColor, builder.rippleColorRes
                )
            }
            builder.tintColorRes {
                getResourceId(
                    R.styleable.JFab_jfab_tintColor, builder.tintColorRes
                )
            }
            isVisible = getBoolean(R.styleable.JFab_jfab_isVisible, true)

            recycle()
        }

        builder.build()
    }

    fun configure(fabBuilder: JFabBuilder.() -> Unit) {
        (builder.fabBuilder())
        builder.build()
    }

    fun addSubFab(fabBuilder: JFabMiniBuilder.() -> Unit = {}) {
        val fab = JFabMini(context)

        JFabMiniBuilder(fab, context).apply(fabBuilder)
            .build()

        fab.init()

        binding.miniFabsContainerLl.addView(fab)

        // Installs the toggle only for the first mini button. The loop reads the children at click
        // time, so mini buttons added later are still shown and hidden. This replaces any listener
        // set earlier by setOnJFabClickListener.
        if (binding.miniFabsContainerLl.childCount == 1) {
            binding.normalFab.setOnClickListener {
                isRotate = binding.normalFab.rotateFab(!isRotate)

                if (isRotate) {
                    for (view in binding.miniFabsContainerLl.children) {
                        view.showIn()
                    }
                } else {
                    for (view in binding.miniFabsContainerLl.children) {
                        view.showOut()
                    }
                }
            }
        }
    }

    fun setOnJFabClickListener(onJFabClick: (it: View) -> Unit) {
        // Does nothing once a mini button has been added.
        if (binding.miniFabsContainerLl.childCount == 0) binding.normalFab.setOnClickListener { onJFabClick(it) }
    }

}
