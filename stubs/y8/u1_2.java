// Stand-in for an immutable list.
package y8;

import java.util.List;

public interface u1_2 extends List<Object> {
}
