/*
 * Converts capture requests, byte values and capture results to and from tagged lists, using tags
 * 128 to 130 in both directions. Encoding writes the tag and then hands the field list back to k,
 * where it falls to the base class because a List matches no branch. Decoding reads a list and
 * rebuilds the record by position, so the field order must match on both sides.
 */
package app.channel

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import yb.u_2

internal object CaptureCodec : u_2() {
    override fun f(b: Byte, buffer: ByteBuffer): Any? = when (b) {
        128.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                // The image format code must match an Orientation value, or the !! throws.
                // Stabilization is optional and becomes null when it is absent or unknown.
                CaptureRequest(
                    imageFormat = (it[0] as Int).let { imageFormat ->
                        Orientation.values().firstOrNull { v -> v.value == imageFormat }
                    }!!,
                    transaction = it[1] as ByteArray?,
                    expiration = it[2].let { v -> if (v is Int) v.toLong() else v as Long },
                    saveTo = it[3].let { v -> if (v is Int) v.toLong() else v as Long },
                    geoLocation = it[4] as List<Any?>?,
                    enableAudio = (it[5] as List<*>?)?.toByteValue(),
                    stabilization = (it[6] as Int?)?.let { code ->
                        Quality.values().firstOrNull { v -> v.value == code }
                    },
                )
            }
        }
        129.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                it.toByteValue()
            }
        }
        130.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                CaptureResult(
                    path = it[0] as ByteArray,
                    size = it[1].let { v -> if (v is Int) v.toLong() else v as Long },
                    width = it[2].let { v -> if (v is Int) v.toLong() else v as Long? },
                    height = it[3].let { v -> if (v is Int) v.toLong() else v as Long? },
                    fps = it[4].let { v -> if (v is Int) v.toLong() else v as Long? },
                )
            }
        }
        else -> super.f(b, buffer)
    }

    override fun k(stream: ByteArrayOutputStream, o: Any?) {
        val list = when (o) {
            is CaptureRequest -> {
                stream.write(128)
                // Enums are written as their numeric value and the nested byte value as its own
                // list, matching decode indices 0 to 6.
                listOf(
                    o.imageFormat.value,
                    o.transaction,
                    o.expiration,
                    o.saveTo,
                    o.geoLocation,
                    o.enableAudio?.toList(),
                    o.stabilization?.value
                )
            }
            is ByteValue -> {
                stream.write(129)
                o.toList()
            }
            is CaptureResult -> {
                stream.write(130)
                listOf(
                    o.path,
                    o.size,
                    o.width,
                    o.height,
                    o.fps
                )
            }
            else -> {
                super.k(stream, o)
                return
            }
        }
        k(stream, list)
    }
}
