// Stand-in for the future helpers: a future with its completer, and an argument check.
package o8;

public final class a_2 {
    public static f0.e_2 n(e1.j_2 resolver) {
        f0.e_2 future = new f0.e_2();
        e1.i_2 completer = new e1.i_2(future);
        try {
            resolver.F(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }

    public static int d(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
