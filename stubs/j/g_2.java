// Stand-in for the image pipeline that holds the take-picture manager.
package j;

public class g_2 {
    public Object a;
}
