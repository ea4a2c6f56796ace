// Stand-in for the internal image processor: its executor and the processing it runs.
package g;

import java.util.function.UnaryOperator;

public class e_2 {
    public final Object b;
    private final UnaryOperator<Object> processor;

    public e_2(Object executor, UnaryOperator<Object> processor) {
        this.b = executor;
        this.processor = processor;
    }

    public Object c(k_2 request) {
        return processor.apply(request.a);
    }
}
