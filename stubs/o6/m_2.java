// Stand-in for a marker interface (no members used).
package o6;

public interface m_2 {
}
