/*
 * The callbacks the permission and photo flows hand on. ResultCallback resumes a waiting
 * permission request with the granted list; the handlers turn a granted list or a saved photo
 * into the flow's result.
 */
package app.channel

import android.Manifest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PendingRequest(val id: String, val permissions: List<String>, val callback: ResultCallback)

class ResultCallback(private val continuation: Continuation<MutableList<String>>) : (MutableList<String>, MutableList<String>) -> Unit {
    override fun invoke(granted: MutableList<String>, denied: MutableList<String>) = continuation.resume(granted)
}

// Any granted permission stores the request on the controller and reports true.
class PermissionResultHandler(
    private val controller: CameraController, private val request: BoolValue, private val callback: (Result<Boolean>) -> Unit
) : (MutableList<String>) -> Unit {
    override fun invoke(granted: MutableList<String>) {
        if (granted.isNotEmpty()) controller.pendingRequest = request
        callback(Result.success(granted.isNotEmpty()))
    }
}

// Reports whether RECORD_AUDIO was granted; the flag is not read.
class RecordAudioResultHandler(
    private val controller: CameraController, private val flag: Boolean, private val callback: (Result<Boolean>) -> Unit
) : (MutableList<String>) -> Unit {
    override fun invoke(granted: MutableList<String>) = callback(Result.success(Manifest.permission.RECORD_AUDIO in granted))
}

// Resumes the capture with true when the photo is saved and false on an error, never with an exception.
class PhotoResultHandler(
    private val controller: CameraController, private val continuation: CancellableContinuation<Any?>, private val options: a0.a1_2
) : a0.CaptureSlot.Callback {
    override fun onSaved() = continuation.resume(true)

    override fun onError(error: Exception) = continuation.resume(false)
}
