package com.priredor.jdialog.list

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The layout manager of a list dialog: a vertical list.
 */
open class JDialogListLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false)
