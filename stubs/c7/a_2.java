// Stand-in for a resource encoder marker (no members used).
package c7;

public interface a_2 {
}
