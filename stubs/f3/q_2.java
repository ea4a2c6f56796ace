// Stand-in for a decoder initialisation error with its diagnostic text d.
package f3;

public class q_2 extends Exception {
    public final String d;

    public q_2(Throwable cause, String dValue) {
        super(cause);
        this.d = dValue;
    }
}
