/*
 * An unchecked error thrown by getNavigationView when the activity lacks JNavigationViewCallbacks.
 */
package com.priredor.jmenu.exceptions

class JMenuException(message: String) : RuntimeException(message)
