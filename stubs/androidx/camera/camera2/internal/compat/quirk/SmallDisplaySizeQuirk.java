// Stand-in for the small display size quirk.
package androidx.camera.camera2.internal.compat.quirk;

public class SmallDisplaySizeQuirk {
}
