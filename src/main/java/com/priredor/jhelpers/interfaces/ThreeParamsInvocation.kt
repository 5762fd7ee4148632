/*
 * Callback contract taking three typed arguments, called like a function through operator invoke.
 */
package com.priredor.jhelpers.interfaces

interface ThreeParamsInvocation<A, B, C> {
    operator fun invoke(object1: A, object2: B, object3: C)
}
