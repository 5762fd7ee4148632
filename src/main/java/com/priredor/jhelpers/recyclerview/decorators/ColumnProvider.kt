/*
 * Declares a single method that reports a number of columns.
 */
package com.priredor.jhelpers.recyclerview.decorators

interface ColumnProvider {
    fun getNumberOfColumns(): Int
}
