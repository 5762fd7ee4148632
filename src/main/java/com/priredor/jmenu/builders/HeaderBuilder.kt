/*
 * Sets up the side navigation header through DSL calls and applies them in build. Most setters
 * only record state, but resourceBinding inflates and binds the custom view at once, and profile
 * builds its ProfileBuilder right away. build clears the header container, sets its background,
 * adds the custom view or the default header layout, then sets or clears the click listener.
 */
package com.priredor.jmenu.builders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.priredor.jmenu.annotations.JMenuMarker
import com.priredor.jmenu.sidemenu.ProfileBuilder
import com.priredor.jmenu.views.JSideNavigationView

@JMenuMarker
class HeaderBuilder internal constructor(private val menu: JSideNavigationView) {

    /**
     * A color int of 0 is fully transparent, so without a color call the header has no visible
     * background.
     */
    private var backgroundColor: Int = 0
    private var resourceBinding: ViewBinding? = null
    private var profileBuilder: ProfileBuilder? = null
    private var onClick: ((View) -> Unit)? = null

    fun backgroundColor(color: () -> Int) {
        backgroundColor = color()
    }

    fun backgroundColorRes(colorRes: () -> Int) {
        backgroundColor = ContextCompat.getColor(menu.context, colorRes())
    }

    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> resourceBinding(
        bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attached: Boolean) -> B,
        bindView: B.() -> Unit = {}
    ) {
        // The view is inflated against the menu root so its layout params resolve, but it is not
        // attached there, because build adds it to the header container later.
        resourceBinding = bindingInflater.invoke(
            LayoutInflater.from(menu.context),
            menu.binding.root,
            false
        )
        (resourceBinding as B).bindView()
    }

    fun profile(profileBuilder: ProfileBuilder.() -> Unit = {}) {
        this.profileBuilder = ProfileBuilder(menu).apply {
            profileBuilder()
            build()
        }
    }

    fun onClick(onClick: (View) -> Unit) {
        this.onClick = onClick
    }

    internal fun build() {
        with(menu.binding) {
            with(sideMenuHeaderLayoutId) {
                // Clearing first lets build run more than once without stacking header views.
                removeAllViews()
                setBackgroundColor(backgroundColor)

                // A custom binding replaces the default header layout, and the default layout is
                // used otherwise.
                val view = resourceBinding?.root
                    ?: sideMenuHeaderLayout.root

                addView(view)

                // Copied to a local so the lambda can be smart-cast and invoked. A null onClick
                // passes null, which removes any earlier listener.
                val onClickLambda = onClick
                setOnClickListener(onClickLambda?.let { View.OnClickListener { onClickLambda(it) } })
            }
        }
    }
}
