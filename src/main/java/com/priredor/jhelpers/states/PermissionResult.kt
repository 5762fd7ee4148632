package com.priredor.jhelpers.states

/**
 * Not generic; every case carries the requestId it answers, so callers can match an outcome to the
 * request that caused it. A when over these four cases is exhaustive without an else branch. Only
 * the denial cases list permissions; PermissionGranted carries none. Nothing here keeps those
 * lists non-empty, and data-class equality compares them by content, so two results with the same
 * id and the same permissions in the same order are equal.
 */
sealed class PermissionResult {
    /**
     * Indicates that a permission has been successfully granted by the user.
     *
     * This state is returned when the user grants the requested permission,
     * allowing the app to proceed with the operation that requires the specific permission.
     *
     * @property requestId An identifier for the permission request, allowing tracking of the result.
     */
    data class PermissionGranted(val requestId: Int) : PermissionResult()

    /**
     * Indicates that a permission request has been denied by the user.
     *
     * This state is returned when the user explicitly denies the permission request,
     * and it may be useful for handling the denial and providing fallback actions.
     *
     * @property requestId An identifier for the permission request, allowing tracking of the result.
     * @property deniedPermissions A list of permissions
     *  that the user denied, which might include the permission that was requested.
     */
    data class PermissionDenied(val requestId: Int, val deniedPermissions: List<String>) :
        PermissionResult()

    /**
     * Indicates that the user has denied the permission,
     * and the system should display a rationale for why the permission is necessary.
     *
     * This state is returned if the user denies the permission request but has not chosen
     * the "Don't ask again" option, and instead a explanation
     * for why the permission is needed should be displayed.
     *
     * @property requestId An identifier for the permission request, allowing tracking of the result.
     */
    data class ShowRationale(val requestId: Int) : PermissionResult()

    /**
     * Indicates that a permission request has been denied by the user,
     * and the permission has been permanently denied (i.e. "Don't ask again").
     *
     * This state is returned when the user selects the "Don't ask again" option
     * after denying the permission request, which prevents further
     * permission requests for the same permission unless the user manually re-enables it.
     *
     * @property requestId An identifier for the permission request, allowing tracking of the result.
     * @property permanentlyDeniedPermissions A list of permissions that the user permanently denied.
     */
    data class PermissionDeniedPermanently(
        val requestId: Int,
        val permanentlyDeniedPermissions: List<String>
    ) :
        PermissionResult()
}
