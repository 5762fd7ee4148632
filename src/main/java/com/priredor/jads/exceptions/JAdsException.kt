/*
 * Unchecked exception with a message, thrown when a Fragment's host is not an AppCompatActivity.
 */
package com.priredor.jads.exceptions

class JAdsException(message: String) : RuntimeException(message)
