/*
 * Configures a mini FAB for the article details screen through builder lambdas: the icon comes
 * from CommentsFabButtonConfig, the label reads "Comentários" on gray, and a click opens the
 * comments screen.
 */
package com.priredor.jtemplateapp.mvvm.details

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.priredor.jhelpers.extensions.navigateWithAnimation
import com.priredor.jtemplateapp.R
import com.priredor.jwidgets.jfab.JFabMiniBuilder

class CommentsFabConfig(private val fragment: DetailsArticleFragment) :
    (JFabMiniBuilder) -> Unit {
    override fun invoke(builder: JFabMiniBuilder) {
        builder.fab(CommentsFabButtonConfig)
        builder.text {
            text { "Comentários" }
            backgroundColorRes { R.color.gray }
        }
        builder.onclick {
            // The fragment's own NavController performs the navigation, and the current articleId
            // is passed in a bundle under the DetailsArticleFragment.ARTICLE_ID_DETAILS key.
            fragment.findNavController().navigateWithAnimation(
                R.id.commentsFragment, bundleOf(DetailsArticleFragment.ARTICLE_ID_DETAILS to fragment.articleId)
            )
        }
    }
}
