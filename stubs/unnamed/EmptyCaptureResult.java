// Stand-in for an empty capture result.
package unnamed;

import cameraimpl.CaptureResult;

public class EmptyCaptureResult implements CaptureResult {
    public final int kind;

    public EmptyCaptureResult(int kind) {
        this.kind = kind;
    }
}
