// Stand-in for a seek search's result.
package seeking;

public final class SearchResult {
    public static final int FOUND = 0;
    public static final int TARGET_BEFORE = -1;
    public static final int TARGET_AFTER = -2;

    public final long sample;
    public final long offset;
    public final int type;

    public SearchResult(long sample, long offset, int type) {
        this.sample = sample;
        this.offset = offset;
        this.type = type;
    }

    public static SearchResult found(long offset) {
        return new SearchResult(-1, offset, FOUND);
    }
}
