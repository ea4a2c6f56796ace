// Stand-in for a protocol-buffer message schema.
package androidx.datastore.preferences.protobuf;

public interface f1_2 {
    void i(Object message, Object writer);
}
