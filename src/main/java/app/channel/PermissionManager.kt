/*
 * Tracks runtime permission requests and reports their outcome both to suspended callers and to an
 * optional event sink. requestPermissions suspends, calls g1.g_2.A and parks the continuation in
 * pendingRequests. onRequestPermissionsResult later splits the results into granted and denied,
 * resumes every pending request for the same permission set (all of them when the request was
 * cancelled), and sends the overall flag to the sink. b stores the sink and a releases it.
 */
package app.channel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class PermissionManager : yb.i_2, yb.s_2 {
    companion object {
        private val logTag = PermissionManager::class.java.name

        val requiredPermissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        /**
         * Returns true only when every permission checks as granted. An empty list gives true.
         */
        fun hasPermissions(activity: Activity?, permissions: List<String>): Boolean = permissions.all {
            de.x_2.b(activity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private var eventSink: yb.g_2? = null
    private val pendingRequests = ArrayList<PendingRequest>()
    private var allGranted = false


    suspend fun requestPermissions(
        activity: Activity,
        permissions: List<String>,
        requestCode: Int,
        callback: (MutableList<String>) -> Unit,
    ) {
        // The callback receives whatever the continuation is resumed with, and that happens only
        // after a matching result arrives.
        callback(suspendCoroutine {
            g1.g_2.A(activity, permissions.toTypedArray(), requestCode)
            pendingRequests.add(
                PendingRequest(
                    UUID.randomUUID().toString(),
                    permissions,
                    ResultCallback(it),
                )
            )
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean {
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        // Reset for each result, so it reflects only this batch. An empty result means the request
        // was cancelled, so nothing was granted.
        allGranted = permissions.isNotEmpty()

        // Assumes that grantResults has an entry for every permission index.
        permissions.indices.forEach {
            if (grantResults[it] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[it])
            } else {
                allGranted = false
                denied.add(permissions[it])
            }
        }

        // A request matches when each list contains all of the other, so order and duplicates do
        // not matter. Several identical pending requests all complete together, and a cancelled
        // (empty) result completes every pending request with nothing granted.
        val completed = pendingRequests.filter {
            permissions.isEmpty() || it.permissions.containsAll(permissions.toList()) &&
                permissions.toList().containsAll(it.permissions)
        }

        completed.forEach {
            it.callback(granted, denied)
        }

        pendingRequests.removeAll(completed)

        when {
            eventSink != null -> {
                Log.d(logTag, "_onRequestPermissionsResult: granted ${permissions.joinToString()}")
                eventSink!!.success(allGranted)
            }
            else -> {
                Log.d(logTag, "_onRequestPermissionsResult: received permissions but the EventSink is closed")
            }
        }

        return allGranted
    }

    override fun b(o: Any?, b: yb.h_2?) {
        eventSink = b
    }

    override fun a() {
        eventSink?.also {
            it.a()
            eventSink = null
        }
    }
}
