/*
 * Marks the validation DSL so nested blocks cannot implicitly call an outer builder's members.
 */
package com.priredor.jvalidation.annotations

@DslMarker
annotation class JValidationDsl
