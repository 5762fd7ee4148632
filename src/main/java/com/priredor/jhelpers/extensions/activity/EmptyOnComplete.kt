package com.priredor.jhelpers.extensions.activity

internal object ActivityInAppRateClosure : () -> Unit {
    override fun invoke() {
    }
}
