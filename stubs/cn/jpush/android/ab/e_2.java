// Stand-in for the argument that picks the counter holder (no members used).
package cn.jpush.android.ab;

public class e_2 {
}
