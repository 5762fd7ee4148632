/*
 * Another no-op (Boolean) -> Unit callback; invoke ignores its flag.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeApiCallAsyncClosure8 : Function1<Boolean, Unit> {
	override fun invoke(p1: Boolean) {
	}
}
