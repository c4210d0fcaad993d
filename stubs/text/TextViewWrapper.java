// Plain stand-in for merged library internals (unreached): TextView helper.
package text;

import android.widget.TextView;

public class TextViewWrapper {
    public TextViewWrapper(TextView view) {
    }
}
