/*
 * Holds the main screen's data: the menu items as LiveData from the navigation item repository,
 * and a fixed list of social network entries that needs the application context for one icon.
 */
package com.priredor.jtemplateapp.mvvm.main

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import com.priredor.jmenu.enums.SocialNetworkType
import com.priredor.jmenu.models.SocialNetwork
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.models.entities.NavigationItem
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel(application) {

    val menuItems: LiveData<List<NavigationItem>> = repository.navigationItemRepository.getItems()

    private val context: Context = application.applicationContext

    /**
     * Built anew on every read, so each caller gets its own list; the CUSTOM entry with id 3 takes
     * its icon from the fa_spotify string, and SocialItemClick opens Spotify for CUSTOM.
     */
    val socialNetworks: ArrayList<SocialNetwork> get() {
        val socialNetworks = ArrayList<SocialNetwork>()
        socialNetworks.add(SocialNetwork(id = 1, type = SocialNetworkType.FACEBOOK))
        socialNetworks.add(SocialNetwork(id = 2, type = SocialNetworkType.INSTAGRAM))
        socialNetworks.add(SocialNetwork(id = 3, type = SocialNetworkType.CUSTOM, icon = context.getString(R.string.fa_spotify)))
        socialNetworks.add(SocialNetwork(id = 4, type = SocialNetworkType.WEBSITE))
        return socialNetworks
    }
}
