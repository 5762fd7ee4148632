/*
 * Stops nested DSL builder lambdas from implicitly reaching outer receivers.
 */
package com.priredor.jnotifications.internal.utils

@DslMarker
annotation class JNotificationScopeMarker
