// Stand-in for a holder of a parsed sample number.
package streaming;

public final class SampleNumberHolder {
    public long sampleNumber;
}
