/*
 * One article comment with nullable author, date and text, shown by CommentsFragment.
 */
package com.priredor.jtemplateapp.models

data class Comment(
    val author: String?,
    val date: String?,
    val comment: String?
)
