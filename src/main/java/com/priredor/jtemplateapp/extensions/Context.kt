/*
 * Context helpers that open a Spotify show, open a URL in the YouTube app, or show a blocking
 * no-internet dialog whose retry action the caller supplies.
 */
package com.priredor.jtemplateapp.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.priredor.jdialog.JDialog
import com.priredor.jdialog.extensions.jDialog

import com.priredor.jtemplateapp.R

fun Context.openSpotify() {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://open.spotify.com/show/2VTHN7mRhoG9HTjcs9U83t")
    )
    // Pinning the Spotify package makes startActivity throw when that app is missing. The catch
    // then sends the same URL without a package, so any installed handler can open it.
    intent.setPackage("com.spotify.music")
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val newIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://open.spotify.com/show/2VTHN7mRhoG9HTjcs9U83t")
        )
        startActivity(newIntent)
    }
}

/**
 * The dialog cannot be cancelled and its button does not close it, so tryAgain receives the dialog
 * and must dismiss it itself.
 */
fun Context.noInternetDialog(tryAgain: (dialog: JDialog) -> Unit) {
    jDialog {
        title { getString(R.string.dialog_no_internet_title) }
        textType {
            message { getString(R.string.dialog_no_internet_message) }
        }
        positiveButton {
            text { getString(R.string.dialog_no_internet_try) }
            onButtonClick { _, dialog ->
                tryAgain(dialog)
            }
        }
    }.apply {
        setCancelable(false)
        show()
    }
}

fun Context.openYoutube(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Only the YouTube app package can receive this intent.
    intent.setPackage("com.google.android.youtube")
    startActivity(intent)
}
