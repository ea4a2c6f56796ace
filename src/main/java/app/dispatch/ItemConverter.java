package app.dispatch;

import android.os.Bundle;
import java.util.function.Function;

/**
 * A converter chosen by type. Type 11 turns one list item into a Bundle: a Bundle item is
 * copied, and any other item is stored as text under "value". Other types pass the item on.
 */
public class ItemConverter implements Function<Object, Object> {
    private final int type;

    public ItemConverter(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object item) {
        if (type != 11) {
            return item;
        }
        if (item instanceof Bundle) {
            return new Bundle((Bundle) item);
        }
        Bundle bundle = new Bundle();
        bundle.putString("value", String.valueOf(item));
        return bundle;
    }
}
