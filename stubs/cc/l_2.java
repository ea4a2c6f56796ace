// Stand-in for the owner of a pending flag.
package cc;

public class l_2 {
    public boolean a;
}
