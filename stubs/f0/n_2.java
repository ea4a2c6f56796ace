// Stand-in for an already failed future.
package f0;

public class n_2 extends e_2 {
    public n_2(Throwable error) {
        setException(error);
    }
}
