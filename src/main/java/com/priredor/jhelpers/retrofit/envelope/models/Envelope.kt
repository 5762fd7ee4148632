/*
 * Wraps a single response payload under a nullable data field.
 */
package com.priredor.jhelpers.retrofit.envelope.models

data class Envelope<T>(
    val data: T?
)
