package com.priredor.jhelpers.bases.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.priredor.jhelpers.states.PermissionResult

/**
 *
 * Base Fragment for handle runtime-permissions in android
 *
 */
abstract class BaseFragmentPermissionManager : Fragment() {

    /**
     * Request ids whose rationale has been shown; the next call with that id requests directly.
     */
    private val rationalRequest = mutableMapOf<Int, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps rationalRequest across configuration changes.
        retainInstance = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty result, as for an interrupted request, counts as not granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionResult(PermissionResult.PermissionGranted(requestCode))
        } else {
            //user can mark not permission rationale of permission
            val anyShowRequestPermissionRationale =
                permissions.any { shouldShowRequestPermissionRationale(it) }
            // Pairs permissions with results by index; permissions without a result are left out.
            val deniedPermissions = permissions.filterIndexed { index, _ ->
                grantResults.getOrNull(index) == PackageManager.PERMISSION_DENIED
            }
            if (anyShowRequestPermissionRationale) {
                onPermissionResult(PermissionResult.PermissionDenied(requestCode, deniedPermissions))
            } else {
                onPermissionResult(
                    PermissionResult.PermissionDeniedPermanently(
                        requestCode,
                        deniedPermissions
                    )
                )
            }
        }
    }

    /**
     * Callback to get result of permissions
     */
    protected abstract fun onPermissionResult(permissionResult: PermissionResult)

    /**
     * Request permissions in an easy way to ask
     * every time when user can ask, and every time when
     * have got by OS denied permissions an user marks not
     * ask again
     *
     * @param requestId Int
     * @param permissions Array<out String>
     */
    protected fun requestPermissions(requestId: Int, vararg permissions: String) {
        val doRequest = rationalRequest[requestId]
        if (doRequest != null) {
            // Requests every permission passed, including granted ones, and consumes the rationale
            // flag.
            requestPermissions(permissions, requestId)
            rationalRequest.remove(requestId)
        } else {
            // Only permissions not yet granted are requested.
            val restPermission = permissions.filter {
                ContextCompat.checkSelfPermission(requireActivity(), it) != PackageManager.PERMISSION_GRANTED
            }.toTypedArray()
            if (restPermission.isNotEmpty()) {
                if (restPermission.any { shouldShowRequestPermissionRationale(it) }) {
                    rationalRequest[requestId] = true
                    onPermissionResult(PermissionResult.ShowRationale(requestId))
                } else {
                    requestPermissions(restPermission, requestId)
                }
            } else {
                // All already granted, so no system dialog is shown.
                onPermissionResult(PermissionResult.PermissionGranted(requestId))
            }
        }
    }
}
