// Plain stand-in for merged library internals (media3 TsExtractor's program map table reader, private there).
package mediasource;

public class PmtReader {
    public PmtReader(Object extractor, int pid) {
    }
}
