/*
 * Handles taps on social network entries by switching on the entry's type and opening the matching
 * page or app through the activity that the config holds.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jmenu.enums.SocialNetworkType
import com.priredor.jmenu.extensions.openBrowser
import com.priredor.jmenu.extensions.openFacebook
import com.priredor.jmenu.extensions.openInstagram
import com.priredor.jmenu.models.SocialNetwork
import com.priredor.jtemplateapp.extensions.openSpotify

internal class SocialItemClick(private val config: SocialNetworksConfig) : (SocialNetwork, Int) -> Unit {

    override fun invoke(item: SocialNetwork, position: Int) {
        // Only the type decides the action, so any CUSTOM entry opens Spotify whatever its id or
        // icon; types not listed here fall to else and do nothing.
        when (item.type) {

            SocialNetworkType.FACEBOOK -> {
                /* Open the Facebook page. */
                config.activity.openFacebook("examplepage")
            }

            SocialNetworkType.INSTAGRAM -> {
                /* Open the Instagram profile. */
                config.activity.openInstagram("examplepage")
            }

            SocialNetworkType.WEBSITE -> {
                /* Open the website in the default browser. */
                config.activity.openBrowser("https://examplepage.example/")

            }

            SocialNetworkType.CUSTOM -> {
                /* Open Spotify.*/
                config.activity.openSpotify()
            }

            else -> Unit
        }
    }

}
