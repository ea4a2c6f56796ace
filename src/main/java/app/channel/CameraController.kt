/*
 * The state the channel's flows share: the activity, its PermissionManager, the request stored
 * once permissions are held, and the camera with its capture slots and session. ThrottleState
 * is the rate and permit gate that ThrottleCoroutine waits on; its owner sets lastTicketTime and
 * releases the permits.
 */
package app.channel

import android.app.Activity

class CameraController(var activity: Activity?, val cameraState: CameraState = CameraState()) {
    val permissionManager = PermissionManager()
    var pendingRequest: BoolValue? = null
    var session: CameraSession? = null
}

// mirrorFront is the mirror flag a photo gets when the only bound camera is the front one.
class CameraState(
    val captureSlots: List<a0.CaptureSlot> = listOf(),
    val cameras: List<Camera> = listOf(),
    val mirrorFront: Boolean = false,
)

class Camera(val position: FlashMode?)

// h() gives the device rotation, 0 to 3.
fun interface CameraSession {
    fun h(): Int
}

class ThrottleState(val rate: Int?, var lastTicketTime: Long?, val gate: Gate) {
    // b holds the e6.a_2 permit gate.
    class Gate(val b: Any)
}
