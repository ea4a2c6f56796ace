// Stand-in for the track selection parameters: max width i, max height j, viewport rotation k.
package p3;

public class i_2 {
    public int i = Integer.MAX_VALUE;
    public int j = Integer.MAX_VALUE;
    public boolean k;
}
