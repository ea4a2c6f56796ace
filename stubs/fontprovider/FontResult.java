// Stand-in for a font provider result.
package fontprovider;

public class FontResult {
    public int weight;
    public boolean italic;

    public FontResult(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
