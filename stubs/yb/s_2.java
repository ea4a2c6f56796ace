// Stand-in for the listener of permission request results.
package yb;

public interface s_2 {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
