/*
 * Turns one value into another according to the kind chosen at construction: kinds 1 and 2 turn a
 * sort clause or a column map into "column direction" text, kind 6 builds a media_type condition,
 * kind 7 reports whether the input is null, unknown kinds cast the input to String, and the rest
 * return "?".
 */
package app.sorting

class OrderClauseMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(other: Any?): Any? {
        when (kind) {
            0 -> {
                return "?"
            }
            1 -> {
                val clause = other as q7.g_2
                val direction = if (clause.b) "asc" else "desc"
                return clause.a + " " + direction
            }
            2 -> {
                val map = other as Map<*, *>
                val column = map["column"] as String
                val isAsc = map["isAsc"] as Boolean
                // A map with column "name" and isAsc false gives "name DESC"; kind 1 writes the
                // direction in lower case instead.
                return column + " " + (if (isAsc) "ASC" else "DESC")
            }
            3 -> {
                r7.b_2.b
                return "?"
            }
            4 -> {
                r7.d_2.b
                return "?"
            }
            5 -> {
                return "?"
            }
            6 -> {
                return "media_type = " + (other as Int?)
            }
            7 -> {
                return other == null
            }
            else -> {
                return other as String
            }
        }
    }
}
