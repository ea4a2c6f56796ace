/*
 * Converts the channel's record types to and from tagged lists. Encoding writes one tag byte from
 * 128 upward and then passes the record's fields as a list back into k. Decoding reads a list for
 * a known tag and rebuilds the record from its positions. Tags and values not handled here go to
 * u_2's f and k, and so does the field list itself, since a List matches none of the record
 * branches. The field order in each encode branch must match the indices read in the matching
 * decode branch.
 */
package app.channel

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import yb.u_2

internal object TypedObjectCodec : u_2() {
    /**
     * Each branch yields null when the value read for the tag is not a list, instead of throwing.
     */
    override fun f(b: Byte, buffer: ByteBuffer): Any? = when (b) {
        128.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                LongValue(
                    value = it[0].let { v -> if (v is Int) v.toLong() else v as Long }
                )
            }
        }
        129.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                it.toLongKey()
            }
        }
        130.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                it.toStatsRecord()
            }
        }
        131.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                BoolValue(
                    value = it[0] as Boolean
                )
            }
        }
        132.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                // The flash and lens codes are matched against each enum's value. An unknown code
                // makes firstOrNull return null, and the !! then throws. Resolution may be null.
                DeviceSettings(
                    flash = (it[0] as Int).let { flash ->
                        FlashMode.values().firstOrNull { v -> v.value == flash }
                    }!!,
                    lens = (it[1] as Int).let { lens ->
                        LensDirection.values().firstOrNull { v -> v.value == lens }
                    }!!,
                    resolution = it[2] as String?
                )
            }
        }
        133.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                ConfigRecord(
                    lens = (it[0] as Int).let { lens ->
                        LensDirection.values().firstOrNull { v -> v.value == lens }
                    }!!,
                    identifier = it[1] as String,
                    interval = it[2] as Double,
                    lock = it[3] as Boolean,
                    exposureMode = it[4] as String,
                )
            }
        }
        // Both type codes decode to the same value type.
        134.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                it.toPoint()
            }
        }
        135.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                it.toPoint()
            }
        }
        136.toByte() -> {
            (e(buffer) as? List<*>)?.let {
                // Unlike the other enum fields, an absent or unknown lens code here yields null
                // instead of throwing. The nested aspect ratio and stats lists are rebuilt with
                // the same helpers used for tags 129 and 130.
                CompositeValue(
                    active = it[0] as Boolean,
                    lens = (it[1] as Int?)?.let { lens -> CompositeMode.values().firstOrNull { v -> v.value == lens} },
                    aspectRatio = (it[2] as List<*>?)?.toLongKey(),
                    value = (it[3] as List<*>?)?.toStatsRecord()
                )
            }
        }
        else -> super.f(b, buffer)
    }

    override fun k(stream: ByteArrayOutputStream, o: Any?) {
        // Each branch writes its tag first and then yields the fields in the order the decoder
        // reads them.
        val list = when (o) {
            is LongValue -> {
                stream.write(128)
                listOf(o.value)
            }
            is LabeledValue -> {
                stream.write(129)
                // The label is written as its numeric value, or as null when there is no label.
                listOf(o.value, o.label?.value)
            }
            is ListValue -> {
                stream.write(130)
                o.toList()
            }
            is BoolValue -> {
                stream.write(131)
                listOf(o.value)
            }
            is DeviceSettings -> {
                stream.write(132)
                listOf(
                    o.flash.value,
                    o.lens.value,
                    o.resolution
                )
            }
            is ConfigRecord -> {
                stream.write(133)
                listOf(
                    o.lens.value,
                    o.identifier,
                    o.interval,
                    o.lock,
                    o.exposureMode
                )
            }
            is MapValue -> {
                // Written with tag 134, which the decoder turns into a point through toPoint.
                stream.write(134)
                o.toList()
            }
            is CompositeValue -> {
                stream.write(136)
                listOf(
                    o.active,
                    o.lens?.value,
                    o.aspectRatio?.let { a ->
                        listOf(
                            a.value,
                            a.label?.value
                        )
                    },
                    o.value?.toList()
                )
            }
            else -> {
                // The return skips the trailing k call, because no field list was built for this
                // value.
                super.k(stream, o)
                return
            }
        }
        // Re-enters k with the field list. A List matches no record branch, so it reaches the else
        // path.
        k(stream, list)
    }
}
