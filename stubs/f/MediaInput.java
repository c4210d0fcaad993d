// Plain stand-in for merged library internals (unreached): visual media type.
package f;

public interface MediaInput {
}
