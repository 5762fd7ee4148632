/*
 * Singleton Intent callback whose invoke returns without doing anything.
 */
package com.priredor.jhelpers.extensions.activity

import android.content.Intent

object ActivityLaunchActivityClosure : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
    }
}
