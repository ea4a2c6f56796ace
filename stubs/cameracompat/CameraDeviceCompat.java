// Stand-in for the camera device compat wrapper.
package cameracompat;

public class CameraDeviceCompat {
    public final Object impl;

    public CameraDeviceCompat(Object impl) {
        this.impl = impl;
    }
}
