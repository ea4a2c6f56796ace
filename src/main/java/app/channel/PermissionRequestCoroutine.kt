/*
 * Builds a suspend block that requests the permissions under a fixed code and reports only the
 * granted ones that are also in requested.
 */
package app.channel

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

fun PermissionManager.requestPermissionsCoroutine(
    activity: Activity,
    permissions: MutableList<String>,
    onResult: (MutableList<String>) -> Unit,
    requested: List<String>
): suspend CoroutineScope.() -> Unit = {
    requestPermissions(
        activity,
        permissions,
        550
    ) { granted: MutableList<String> ->
        onResult(granted.filter { it in requested }.toMutableList())
    }
}
