/*
 * Shows an HTML fragment in a WebView by wrapping it in a page whose CSS sets the body text color.
 */
package com.priredor.jhelpers.extensions

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Set any HTML text in any web view with the text color image theme
 * */
fun WebView.setText(text: String, textColorHex: String = "#FF000000", settings: (WebSettings) -> Unit = {}) {
    // Caller settings are applied before the page loads.
    settings(this.settings)
    // Keeps only the last six hex digits, dropping any alpha, so "#FF000000" becomes "#000000".
    val textColor: String = "#" + textColorHex.takeLast(6)

    this.loadDataWithBaseURL(
            null,
            "<html><head>" +
                    "<style type=\"text/css\">" +
                    "body{" +
                    "color: $textColor; " +
                    "}" +
                    "</style></head>" +
                    "<body>" + text + "</body></html>",
            "text/html; charset=UTF-8",
            "UTF-8",
            null)
}
