// Stand-in for an id and kind record.
package b6;

public class k_2 {
    public final Long a;
    public final e1_2 b;

    public k_2(Long id, e1_2 kind) {
        this.a = id;
        this.b = kind;
    }
}
