/*
 * Reports a rejected version string as a MalformedURLException.
 */
package com.priredor.janalytics.generic.exceptions

import java.net.MalformedURLException

/**
 * The message quotes the offending version text unchanged.
 */
class IllegalVersionFormatException(version: String) : MalformedURLException("Version '$version' is illegal")
