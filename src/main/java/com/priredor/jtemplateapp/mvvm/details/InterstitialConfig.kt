package com.priredor.jtemplateapp.mvvm.details

import com.priredor.jads.JAds

object DetailsArticleFragmentOnViewCreatedCallbackClosure4: (JAds) -> Unit{
    override fun invoke(ads: JAds) {
        ads.interstital {
            delay {
                500L
            }
            maxClicks {
                15
            }
        }
    }
}
