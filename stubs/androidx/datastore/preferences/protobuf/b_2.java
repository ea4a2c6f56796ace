// Stand-in for the protocol-buffer message base.
package androidx.datastore.preferences.protobuf;

public class b_2 {
}
