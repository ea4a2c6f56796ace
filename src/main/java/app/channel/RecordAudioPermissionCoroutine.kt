/*
 * Always asks for RECORD_AUDIO with request code 570 without first checking whether it is held.
 * The granted flag and the callback go on to RecordAudioResultHandler.
 */
package app.channel

import android.Manifest

class RecordAudioPermissionCoroutine(private val controller: CameraController, private val granted: Boolean,
    private val callback: (Result<Boolean>) -> Unit
) {
    suspend fun run() {
        controller.permissionManager.requestPermissions(
            controller.activity!!,
            listOf(Manifest.permission.RECORD_AUDIO),
            570,
            RecordAudioResultHandler(controller, granted, callback)
        )
    }
}
