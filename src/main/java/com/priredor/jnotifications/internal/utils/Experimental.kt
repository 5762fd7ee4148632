/*
 * Opt-in marker: using annotated APIs warns unless the caller opts in.
 */
package com.priredor.jnotifications.internal.utils

@RequiresOptIn(
    message = "This API is experimental and subject to change.",
    level = RequiresOptIn.Level.WARNING
)
annotation class Experimental
