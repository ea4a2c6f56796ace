/*
 * If the activity already holds every permission, stores the request on the controller and reports
 * success at once. Otherwise asks for the permissions with request code 560 and passes the request
 * and callback to PermissionResultHandler.
 */
package app.channel

class PermissionCheckCoroutine(val controller: CameraController, private val permissions: List<String>,
    private val request: BoolValue,
    private val callback: (Result<Boolean>) -> Unit
) {
    suspend fun run() {
        val havePermissions = PermissionManager.hasPermissions(controller.activity!!, permissions)
        if (havePermissions) {
            controller.pendingRequest = request
            callback(Result.success(true))
        } else {
            controller.permissionManager.requestPermissions(
                controller.activity!!,
                permissions,
                560,
                PermissionResultHandler(controller, request, callback)
            )
        }
    }
}
