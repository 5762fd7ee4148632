package com.priredor.jhelpers.extensions

import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import com.priredor.jhelpers.R

/**
 * Get the custom animation to launch the specified activity options
 *
 * @param context base context of the caller
 * @param enterResId a resource ID of an animation resource to use for the incoming activity
 * @param exitResId a resource ID of an animation resource to use for the outgoing activity
 */
fun Bundle.withCustomAnimation(context: Context, enterResId: Int, exitResId: Int) {
    // With a single argument this resolves to Bundle.with below, not the scoped-function with. The
    // ActivityOptions entries are merged into this bundle, and the result is discarded.
    with(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId).toBundle())
}

/**
 * Slide in the start activity
 *
 * @param context base context of the caller
 *
 * @see [withCustomAnimation]
 */
fun Bundle.withSlideIn(context: Context) =
    withCustomAnimation(context, R.anim.slide_in_right, R.anim.fade_out)

/**
 * Slide out the start activity
 *
 * @param context base context of the caller
 *
 * @see [withCustomAnimation]
 */
fun Bundle.withSlideOut(context: Context) =
    withCustomAnimation(context, R.anim.fade_in, R.anim.slide_out_right)

/**
 * Fade in and fade out the start activity
 *
 * @param context base context of the caller
 *
 * @see [withCustomAnimation]
 */
fun Bundle.withFade(context: Context) =
    withCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out)

/**
 * Add the bundle to this,
 *
 * @param bundle [Bundle] to be added to this
 *
 * @return this with `bundle` added to
 */
fun Bundle.with(bundle: Bundle?): Bundle {
    // A null bundle leaves this unchanged.
    if (bundle != null) {
        // Keys already in this are overwritten by the values from bundle.
        putAll(bundle)
    }
    // This returns the receiver itself, so calls can be chained on the same bundle.
    return this
}

/**
 * Add a Boolean value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value a boolean
 */
fun Bundle.put(key: String?, value: Boolean) {
    // Each put overload stores under the typed key, so the value must be read back with the
    // matching getter. For example, a value stored as Int and read with getLong yields the
    // default.
    putBoolean(key, value)
}

/**
 * Add a Byte value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value a Byte
 */
fun Bundle.put(key: String?, value: Byte) {
    // Kotlin integer literals are Int, so the value must be a Byte, for example 1.toByte(), to
    // reach this overload.
    putByte(key, value)
}

/**
 * Add a Char value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value a char
 */
fun Bundle.put(key: String?, value: Char) {
    putChar(key, value)
}

/**
 * Add a Short value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value a Short
 */
fun Bundle.put(key: String?, value: Short) {
    // This takes a Short value. A plain literal such as 5 selects the Int overload instead.
    putShort(key, value)
}

/**
 * Add a Int value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value a int
 */
fun Bundle.put(key: String?, value: Int) {
    putInt(key, value)
}

/**
 * Add a Long value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value a Long
 */
fun Bundle.put(key: String?, value: Long) {
    putLong(key, value)
}

/**
 * Add a Float value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value a Float
 */
fun Bundle.put(key: String?, value: Float) {
    // A literal such as 1.5 is a Double, so 1.5f is needed to store a Float.
    putFloat(key, value)
}

/**
 * Add a Double value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value a Double
 */
fun Bundle.put(key: String?, value: Double) {
    putDouble(key, value)
}

/**
 * Add a Parcelable value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value the value to insert into the bundle extra. The [Parcelable] object has its contents copied
 * into the Bundle.
 */
fun Bundle.put(key: String?, value: Parcelable?) {
    putParcelable(key, value)
}

/**
 *
 * Add a Bundle value into the mapping of this Bundle, replacing any existing value for the given key.
 * @param key a String, or null
 * @param value bundle to add's extra, or null
 */
fun Bundle.put(key: String?, value: Bundle?) {
    putBundle(key, value)
}

/**
 * Add a byte array consisting of values fromthe extra list.
 *
 * @param key a String, or null
 * @param value a ByteArray
 */
fun Bundle.put(key: String?, value: ByteArray?) {
    putByteArray(key, value)
}

/**
 * Add a short array value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
 * @param key a String, or null
 * @param value a short array object, or null
 */
fun Bundle.put(key: String?, value: ShortArray?) {
    putShortArray(key, value)
}

/**
 * Add a char array value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
 * @param key a String, or null
 * @param value a char array object, or null
 */
fun Bundle.put(key: String?, value: CharArray?) {
    putCharArray(key, value)
}

/**
 * Add a float array value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
 * @param key a String, or null
 * @param value a float array object, or null
 */
fun Bundle.put(key: String?, value: FloatArray?) {
    putFloatArray(key, value)
}

/**
 * Add a int array value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
 * @param key a String, or null
 * @param value a int array object, or null
 */
fun Bundle.put(key: String?, value: IntArray?) {
    putIntArray(key, value)
}

/**
 * Add a long array value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
 * @param key a String, or null
 * @param value a long array object, or null
 */
fun Bundle.put(key: String?, value: LongArray?) {
    putLongArray(key, value)
}

/**
 * Add a String value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
 * @param key a String, or null
 * @param value a String, or null
 */
fun Bundle.put(key: String?, value: String?) {
    // A bare null value matches several nullable overloads and does not compile. It needs a typed
    // variable or a cast.
    putString(key, value)
}

/**
 * Add a CharSequence array value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
 * @param key a String, or null
 * @param value a CharSequence array, or null
 */
fun Bundle.put(key: String?, value: Array<CharSequence>?) {
    // Kotlin arrays are invariant, so an Array<String> does not match this overload.
    putCharSequenceArray(key, value)
}

/**
 * Add a Parcelable array value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
 * @param key a String, or null
 * @param value a Parcelable array, or null
 */
fun Bundle.put(key: String?, value: Array<Parcelable>?) {
    // The array must be typed exactly as Array<Parcelable>, since subtype arrays are not accepted
    // here.
    putParcelableArray(key, value)
}

/**
 * Add a ArrayList with Parcelable values into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
 * @param key a String, or null
 * @param value an ArrayList of Parcelable objects, or null
 */
fun Bundle.put(key: String?, value: java.util.ArrayList<out Parcelable>?) {
    // This accepts any ArrayList of a Parcelable subtype because of the out projection.
    putParcelableArrayList(key, value)
}

/**
 * Add a SparseArray of Parcelable values into this Bundle. Either key or value may be null.
 * @param key a String, or null
 * @param value a SparseArray of Parcelable objects, or null
 */
fun Bundle.put(key: String?, value: SparseArray<out Parcelable>?) {
    putSparseParcelableArray(key, value)
}
