// Stand-in for a shared logger.
package v7;

public class a_2 {
    public static final a_2 p = new a_2();
}
