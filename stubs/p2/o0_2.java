// Stand-in for a parser error.
package p2;

import java.io.IOException;

public class o0_2 extends IOException {
}
