/*
 * Memberless marker annotation that exists only in source and is dropped when compiled.
 */
package com.priredor.jhelpers.annotations

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class Visibility
