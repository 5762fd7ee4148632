/*
 * About content: optional paragraphs and authors, each author with an optional image and quote.
 */
package com.priredor.jtemplateapp.models

data class About(
    val paragraphs: List<String>?,
    val authors: List<Author>?
) {
    data class Author(val image: String?, val quote: String?)
}
