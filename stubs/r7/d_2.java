// Stand-in for a class whose static field the mapper reads.
package r7;

public class d_2 {
    public static final Object b = new Object();
}
