// Stand-in for a sample's metadata.
package source;

public class SampleMetadata {
}
