// Stand-in for an ordering.
package y8;

import java.util.Comparator;

public interface t1_2 extends Comparator<Object> {
}
