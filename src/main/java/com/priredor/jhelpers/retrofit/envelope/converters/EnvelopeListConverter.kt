package com.priredor.jhelpers.retrofit.envelope.converters

import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Used to convert API response with envelope to its original data.
 *
 * Before:
 * ```
 * {
 *  "data": [
 *      "success1",
 *      "success2"
 *  ]
 * }
 * ```
 *
 * After (parsing body to list of string):
 * ```
 * success1
 * success2
 * ```
 */
class EnvelopeListConverter(
    private val delegate: Converter<ResponseBody, EnvelopeList<Any>>?
) : Converter<ResponseBody, List<Any>?> {

    /**
     * Returns null when there is no delegate or the list field is absent; an empty list stays
     * empty.
     */
    override fun convert(value: ResponseBody): List<Any>? =
        delegate?.convert(value)?.data

}
