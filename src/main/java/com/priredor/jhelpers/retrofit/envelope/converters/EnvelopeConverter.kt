package com.priredor.jhelpers.retrofit.envelope.converters

import com.priredor.jhelpers.retrofit.envelope.models.Envelope
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Used to convert API response with envelope to its original data.
 *
 * Before:
 * ```
 * {
 *  "data": "success"
 * }
 * ```
 *
 * After (parsing body to string):
 * ```
 * success
 * ```
 */
class EnvelopeConverter(
    private val delegate: Converter<ResponseBody, Envelope<Any>>?
) : Converter<ResponseBody, Any?> {
    /**
     * A null delegate or a missing "data" field yields null instead of throwing.
     */
    override fun convert(value: ResponseBody): Any? =
        delegate?.convert(value)?.data
}
