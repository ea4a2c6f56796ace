// Stand-in for a flow collector.
package ge

interface d_2 {
    suspend fun a(value: Any?)
}
