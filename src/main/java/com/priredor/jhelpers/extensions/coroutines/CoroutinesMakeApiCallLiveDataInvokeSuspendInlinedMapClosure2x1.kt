/*
 * Wraps any response, including null, unchanged and uncast in a successful result through a
 * one-argument function.
 */
package com.priredor.jhelpers.extensions.coroutines

import androidx.arch.core.util.Function

import com.priredor.jhelpers.states.JResult

class CoroutinesMakeApiCallLiveDataInvokeSuspendInlinedMapClosure2x1 : Function<Any?, Any?> {
    override fun apply(response: Any?): Any? {
        return JResult.Success(response)
    }
}
