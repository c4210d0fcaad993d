// Plain stand-in for merged library internals (back-press lifecycle observer).
package androidx.activity;

public class h_2 {
    public h_2(G_2 owner, androidx.fragment.app.q_2 host) {
    }
}
