/*
 * Turns SeekBar's three-method listener into one lambda that gets only progress changes, and
 * ignores touch start and stop. Setting it replaces any listener set earlier.
 */
package com.priredor.jhelpers.extensions

import android.widget.SeekBar

fun SeekBar.onProgressChanged(callback: (SeekBar, progress: Int, fromUser: Boolean) -> Unit) {
    setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
            callback(seekBar, progress, fromUser)

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}
