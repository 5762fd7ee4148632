/*
 * Configures a second mini FAB on the details screen: a gray "Novo" label, an accent-tinted add
 * icon, and a click that opens the comment-insertion screen.
 */
package com.priredor.jtemplateapp.mvvm.details

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.priredor.jhelpers.extensions.navigateWithAnimation
import com.priredor.jtemplateapp.R
import com.priredor.jwidgets.jfab.JFabMiniBuilder

class NewCommentFabConfig(private val fragment: DetailsArticleFragment) :
    (JFabMiniBuilder) -> Unit {
    override fun invoke(builder: JFabMiniBuilder) {
        builder.text {
            text { "Novo" }
            backgroundColorRes { R.color.gray }
        }
        builder.fab {
            backgroundTintColorRes { R.color.colorAccent }
            tintColorRes { R.color.white }
            src { R.drawable.ic_add }
        }
        builder.onclick {
            // The article id goes under the literal key "ID_ARTICLE", not ARTICLE_ID_DETAILS, so
            // the destination must read that exact key.
            fragment.findNavController().navigateWithAnimation(
                R.id.insertCommentFragment, bundleOf("ID_ARTICLE" to fragment.articleId)
            )
        }
    }
}
