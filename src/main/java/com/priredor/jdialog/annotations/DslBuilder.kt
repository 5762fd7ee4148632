/*
 * Declares the DSL marker used by the dialog builders.
 */
package com.priredor.jdialog.annotations

/**
 * Blocks implicit use of an outer builder's receiver from inside a nested builder block.
 */
@DslMarker
annotation class DslBuilder
