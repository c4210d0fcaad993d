// Plain stand-in for merged library internals (Glide decoder registry entry).
package app.support;

public class ResourceDecoderEntry {
    public Class dataClass;
    public Class resourceClass;
}
