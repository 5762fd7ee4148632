/*
 * Callback contract taking two typed arguments, called like a function through operator invoke.
 */
package com.priredor.jhelpers.interfaces

interface TwoParamsInvocation<A, B> {
    operator fun invoke(object1: A, object2: B)
}
