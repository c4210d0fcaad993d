// Plain stand-in for merged library internals (back-press dispatcher owner).
package androidx.activity;

public class G_2 {
}
