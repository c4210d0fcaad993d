// Plain stand-in for merged library internals (media3 WebVTT CSS style).
package v1;

import java.util.Set;

public class b_2 {
    public String a;
    public String b;
    public Set c;
    public String d;
    public String e;
    public int f;
    public boolean g;
    public int h;
    public boolean i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public float o;
    public int p;
    public boolean q;
}
