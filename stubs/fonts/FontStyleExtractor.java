// Stand-in for the font style reader.
package fonts;

public interface FontStyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
