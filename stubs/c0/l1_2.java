// Camera stand-in: a use case's config, holding its target rotation (null when unset).
package c0;

public class l1_2 {
    public Integer a;

    public int E(int fallback) {
        return a != null ? a : fallback;
    }
}
