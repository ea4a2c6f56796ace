/*
 * Captures one photo per entry of outputPaths, pairing the n-th entry with the n-th capture slot
 * of the camera state. Each capture suspends until its continuation, handed to PhotoResultHandler,
 * is resumed, so captures run one after another. The resumed value is stored under the entry's
 * key. The callback always gets a success result whose value says whether every stored value is
 * true.
 */
package app.channel

import c0.l1_2
import com.google.common.collect.Maps
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine

class PhotoCaptureCoroutine(private val outputPaths: MutableMap<String, String?>, private val controller: CameraController,
    private val callback: (Result<Boolean>) -> Unit
) {
    suspend fun run() {
        // Pre-filling every key with null keeps the results in the same order as outputPaths.
        val emptyResults: MutableMap<String?, Any?> = Maps.newLinkedHashMapWithExpectedSize(outputPaths.size)
        for (key in outputPaths.keys) {
            emptyResults[key] = null
        }

        val results: MutableMap<String?, Any?> = LinkedHashMap(emptyResults)
        var activeIndex = 0
        for (entry in outputPaths.entries) {
            // A null path throws here; any missing parent directories are created before the
            // capture starts.
            val outputFile = File(entry.value!!)
            outputFile.parentFile?.mkdirs()
            val key = entry.key
            val captureState = controller.cameraState
            val captureSlot = captureState.captureSlots.get(activeIndex)
            val saved = suspendCancellableCoroutine<Any?> { continuation ->
                val metadata = a0.z0_2()
                // The mirror flag is set only when exactly one camera is bound and it is the front
                // one.
                if (captureState.cameras.size == 1) {
                    val camera = captureState.cameras.first()
                    if (camera.position == FlashMode.FRONT) {
                        metadata.a = captureState.mirrorFront
                    }
                }
                val outputOptions= a0.a1_2(outputFile, null, null, null, null, metadata)
                val deviceRotation = controller.session!!.h()
                val captureRotation = (captureSlot.f as l1_2).E(0)

                // When the rotation changes, the crop aspect ratio is rotated by the same angle.
                if (captureSlot.C(deviceRotation) && captureSlot.t_3 != null) {
                    val delta = Math.abs(
                        com.bumptech.glide.d_2.W(deviceRotation) - com.bumptech.glide.d_2.W(captureRotation)
                    )
                    captureSlot.t_3 = de.x_2.j(
                        delta,
                        captureSlot.t_3
                    )
                }

                captureSlot.K(
                    outputOptions,
                    de.x_2.i(controller.activity!!),
                    PhotoResultHandler(controller, continuation, outputOptions)
                )
            }
            results.put(
                key,
                saved
            )
            activeIndex++
        }
        // all is true on an empty map, so an empty outputPaths reports true. Any value other than
        // true, including null, gives false.
        val success = results.values.all {
            it == true
        }
        callback(Result.success(success))
    }
}
