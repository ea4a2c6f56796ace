/*
 * The enums and records that TypedObjectCodec and CaptureCodec write as tagged lists, with the
 * List extensions that rebuild them. Enums travel as their Int code; an unknown code gives null.
 */
package app.channel

/**
 * Each enum travels as its Int code, and the List extensions below map a code back with
 * values().firstOrNull, so a code no constant carries decodes to null rather than failing.
 */
enum class Orientation(val value: Int) { PORTRAIT(0), LANDSCAPE(1) }
enum class Quality(val value: Int) { LOW(0), HIGH(1) }
enum class FlashMode(val value: Int) { BACK(0), FRONT(1) }
enum class LensDirection(val value: Int) { BACK(0), FRONT(1), EXTERNAL(2) }
enum class CompositeMode(val value: Int) { NONE(0), OVERLAY(1) }
enum class AspectRatio(val value: Int) { RATIO_4_3(0), RATIO_16_9(1) }
/**
 * These two enums keep their code in raw rather than value, and the positional decoder reads them
 * through that field.
 */
enum class RecordMode(val raw: Int) { VIDEO(0), AUDIO(1) }
enum class RecordStrategy(val raw: Int) { SINGLE(0), SEGMENTED(1) }

data class RecordConfig(val mode: RecordMode?, val strategy: RecordStrategy?, val maxDuration: Long?)

data class MapValue(val x: Double, val y: Double) {
    fun toList(): List<Any?> = listOf(x, y)
}

data class LongValue(val value: Long)

data class BoolValue(val value: Boolean)

data class LabeledValue(val value: Long, val label: AspectRatio?)

data class ListValue(val count: Long, val average: Double?) {
    fun toList(): List<Any?> = listOf(count, average)
}

data class ByteValue(val bitRate: Long?) {
    fun toList(): List<Any?> = listOf(bitRate)
}

data class DeviceSettings(val flash: FlashMode, val lens: LensDirection, val resolution: String?)

data class ConfigRecord(
    val lens: LensDirection, val identifier: String, val interval: Double, val lock: Boolean, val exposureMode: String
)

data class CompositeValue(val active: Boolean, val lens: CompositeMode?, val aspectRatio: LabeledValue?, val value: ListValue?)

data class CaptureRequest(
    val imageFormat: Orientation, val transaction: ByteArray?, val expiration: Long, val saveTo: Long,
    val geoLocation: List<Any?>?, val enableAudio: ByteValue?, val stabilization: Quality?
)

/**
 * Data class equals compares ByteArray fields such as path and transaction by identity, so two
 * results with equal bytes in distinct arrays are not equal; compare their contents.
 */
data class CaptureResult(val path: ByteArray, val size: Long, val width: Long?, val height: Long?, val fps: Long?)

// The base codec may hand a Long back as an Int.
private fun Any?.asLong(): Long? = if (this is Int) toLong() else this as Long?

fun List<*>.toPoint(): MapValue = ByteBufferEncoder.decodePoint(this)

/**
 * Slot 0 must be a non-null number, widened from Int when needed, or !! throws. Slot 1 may be null
 * or an unknown code and then gives a null label: listOf(2, 99) gives LabeledValue(2, null).
 */
fun List<*>.toLongKey(): LabeledValue =
    LabeledValue(this[0].asLong()!!, (this[1] as Int?)?.let { code -> AspectRatio.values().firstOrNull { it.value == code } })

/**
 * Slot 0 is the required count, widened like the key; slot 1 is cast straight to Double? and may
 * be null.
 */
fun List<*>.toStatsRecord(): ListValue = ListValue(this[0].asLong()!!, this[1] as Double?)

/**
 * A null in slot 0 gives a ByteValue with a null bitRate.
 */
fun List<*>.toByteValue(): ByteValue = ByteValue(this[0].asLong())
