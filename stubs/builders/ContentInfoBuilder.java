// Plain stand-in for merged library internals (unreached): ContentInfoCompat builder.
package builders;

public interface ContentInfoBuilder {
    Object create();
}
