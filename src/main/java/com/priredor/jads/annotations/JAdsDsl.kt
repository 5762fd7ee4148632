/*
 * Marks DSL builders so nested blocks cannot implicitly reach outer receivers.
 */
package com.priredor.jads.annotations

@DslMarker
annotation class JAdsDsl
