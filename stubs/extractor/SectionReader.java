// Plain stand-in for merged library internals (media3 TS section reader, here built on the merged PMT reader).
package extractor;

public class SectionReader {
    public SectionReader(Object reader) {
    }
}
