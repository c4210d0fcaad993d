// Plain stand-in for merged library internals (Glide decoder registry entry).
package app.support;

public class e_2 {
    public Class a;
    public Class b;
}
