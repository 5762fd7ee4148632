/*
 * Callback contract with one argument, called like a function through operator invoke.
 */
package com.priredor.jhelpers.interfaces

interface OneParamInvocation<A> {
    operator fun invoke(object1: A)
}
