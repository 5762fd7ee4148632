/*
 * Activity entry points to the ad singleton. jAds configures it, and each show helper first checks
 * that a key is set, then goes through jAds.
 */
package com.priredor.jads.extensions

import androidx.appcompat.app.AppCompatActivity
import com.priredor.jads.JAds
import com.priredor.jads.banner.JBanner
import com.priredor.jads.interstital.JInterstital
import java.io.IOException

fun AppCompatActivity.jAds(jAds: JAds.() -> Unit) {
    // The lifecycle is registered before the caller's block runs, and settings() is called after
    // the block.
    JAds.getInstance(this).let {
        it.registerLifecycle(lifecycle)
        jAds.invoke(it)
        it.settings()
    }
}

fun AppCompatActivity.showInterstital(interstital: JInterstital.() -> Unit = {}) {
    // With an empty key, the IOException goes to generalError if one is set; otherwise the call
    // returns without showing anything.
    if (JAds.key == "") {
        JAds.generalError?.invoke(IOException("You must init JAds before show Interstital"))
        return
    }
    jAds {
        interstital(interstital)
    }
}

fun AppCompatActivity.showBanner(banner: JBanner.() -> Unit) {
    if (JAds.key == "") {
        JAds.generalError?.invoke(IOException("You must init JAds before show Banner"))
        return
    }
    jAds {
        banner(banner)
    }
}
