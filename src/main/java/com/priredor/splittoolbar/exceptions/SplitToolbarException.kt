/*
 * Unchecked exception carrying only a message, thrown when toolbar lookup fails.
 */
package com.priredor.splittoolbar.exceptions

class SplitToolbarException : RuntimeException {
  constructor(message: String) : super(message)
}
