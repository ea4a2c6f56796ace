// Stand-in for a seeker that searches input for a target.
package extractor;

import java.io.IOException;
import seeking.SearchResult;

public interface TimestampSeeker {
    SearchResult findSeekPoint(ExtractorInput input, long target) throws IOException;
}
