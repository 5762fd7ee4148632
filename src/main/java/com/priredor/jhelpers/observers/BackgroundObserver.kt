/*
 * Shared Observable that pushes any value to every registered observer; the app counts as in the
 * foreground while at least one observer is registered.
 */
package com.priredor.jhelpers.observers

import java.util.Observable

internal object BackgroundObserver: Observable() {
    private const val NO_OBSERVERS = 0

    fun notify(any: Any) {
        // Locked so that another thread cannot clear the changed flag between setChanged and
        // notifyObservers.
        synchronized(this) {
            setChanged()
            notifyObservers(any)
        }
    }

    fun isAppInForeground() = countObservers() != NO_OBSERVERS
}
