// Stand-in for a stream's metadata.
package extractor;

public class StreamMetadata {
    public final long totalSamples;
    public final int minFrameSize;

    public StreamMetadata(long totalSamples, int minFrameSize) {
        this.totalSamples = totalSamples;
        this.minFrameSize = minFrameSize;
    }
}
