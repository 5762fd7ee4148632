/*
 * Limits implicit receivers in nested builder lambdas to the innermost annotated builder.
 */
package com.priredor.jmenu.annotations

@DslMarker
annotation class JMenuMarker
