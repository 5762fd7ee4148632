/*
 * Shared no-argument callback whose invoke does nothing when called.
 */
package com.priredor.jhelpers.extensions.activity

internal object EmptyOnComplete : () -> Unit {
    override fun invoke() {
    }
}
