package com.priredor.jhelpers.extensions

import android.util.Patterns
import java.util.regex.Pattern

const val USERNAME_LENGTH = 3
const val PASSWORD_LENGTH = 4
const val NUMBER_LENGTH = 5

/**
 * Null counts as empty.
 */
fun String?.isEmpty() = this == null || this.length == 0

/**
 * Check if email is valid
 * @return
 */
fun String.isValidEmail(): Boolean {
    // The whole string must match Android's built-in email pattern, not just a part of it.
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * A regex for accepting letters a-z or A-Z, accented letters, commas, periods, apostrophes and whitespaces
 */
fun String.isValidName(): Boolean = Pattern.matches(
    "[a-zA-Z-ZàáâäãåąčćęèéêëėįìíîïłńòóôöõøùúûüųūÿýżźñçšžÀÁÂÄÃÅĄĆČĖĘÈÉÊËÌÍÎÏĮŁŃÒÓÔÖÕØÙÚÛÜŲŪŸÝŻŹÑßÇŒÆŠŽ∂ð,.' ]+",
    this
)


/**
 * Helper method to validate username.
 *
 * Username must be longer than the given length and contain only letters, digits, '_', '.' or '-'.
 *
 * @param length
 * @return boolean
 */
fun String.isValidUsername(length: Int = USERNAME_LENGTH): Boolean {
    var valid = false
    // The length must exceed the limit: with the default of 3, at least 4 characters are needed.
    // An empty pattern match is impossible here.
    if (this.length > length) {
        valid = Pattern.matches("[a-zA-Z0-9_.-]*", this)
    }
    return valid
}

/**
 * Helper method to validate a password with a given password length.
 *
 * password must be greater than or equal password length . length can be considered as minimum
 * password length
 *
 * @param length
 * @return boolean
 */
fun String.isValidPassword(length: Int = PASSWORD_LENGTH): Boolean =
    (this.length >= length)


/**
 * Helper method to validate number
 *
 * @return boolean
 */
fun String.isValidNumber(length: Int = NUMBER_LENGTH): Boolean =
    (this.length <= length) && !this.isEmpty() && (this.toIntOrNull() ?: 0) > 0
