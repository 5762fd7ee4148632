/*
 * Singleton Bundle callback whose invoke returns without doing anything.
 */
package com.priredor.jhelpers.extensions.activity

import android.os.Bundle

object ActivityLaunchActivityForResultClosure : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
    }
}
