// Plain stand-in for merged library internals (BottomSheetBehavior).
package sheet;

public class SettleTracker {
    public boolean posted;
    public Object behavior;
    public int targetState;
}
