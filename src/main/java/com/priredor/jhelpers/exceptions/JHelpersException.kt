/*
 * An unchecked exception carrying only a message, thrown by these helpers, such as when a header
 * has no view.
 */
package com.priredor.jhelpers.exceptions

class JHelpersException(message: String) : RuntimeException(message)
