// Stand-in for an option (no members used).
package o6;

public class c0_2 {
}
