package com.priredor.jwidgets.exceptions

/**
* An Exception type used when something went wrong to the UI
* @constructor creates a new instance of this throwable exception with a message
* @param message the message of this exception
*/
class ViewException(message: String) : RuntimeException(message)
