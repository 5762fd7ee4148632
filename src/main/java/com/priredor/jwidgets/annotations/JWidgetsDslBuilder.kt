package com.priredor.jwidgets.annotations

/**
 * Annotation that marks any DSL builder function.
 *
 * @see JPinAttributeBuilder
 * @see JTextInputLayoutBuilder
 * @see JSnackbarBuilder
 */
@DslMarker
annotation class JWidgetsDslBuilder
