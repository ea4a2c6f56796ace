// Stand-in for the image capture use case with its current pipeline holder.
package o0;

public class i_2 {
    public static class Holder {
        public Object b;
    }

    public final Holder c = new Holder();
}
