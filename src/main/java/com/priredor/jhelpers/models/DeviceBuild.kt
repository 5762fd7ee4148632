/*
 * Immutable record of device build and identity details. Every field is nullable and defaults to
 * null, so callers can fill in only the values they have by using named arguments.
 */
package com.priredor.jhelpers.models

/**
 * As a data class, equals, hashCode and copy cover all twenty-two fields.
 */
data class DeviceBuild(
    val model: String? = null,
    val manufacturer: String? = null,
    val release: String? = null,
    val sdkInt: Int? = null,
    val time: Long? = null,
    val board: String? = null,
    val bootloader: String? = null,
    val brand: String? = null,
    val device: String? = null,
    val display: String? = null,
    val fingerprint: String? = null,
    val hardware: String? = null,
    val host: String? = null,
    val id: String? = null,
    val product: String? = null,
    val tags: String? = null,
    val type: String? = null,
    val user: String? = null,
    val androidId: String? = null,
    val codeName: String? = null,
    val incremental: String? = null,
    val httpAgent: String? = null
)
