// Plain stand-in for merged library internals (a merged callback: the LoaderManager's observer, whose flag is
// whether data was delivered, and the bottom sheet's insets listener, whose flag is whether it handles gesture
// insets and whose owner is the BottomSheetBehavior).
package support;

public class CallbackState {
    public boolean flag;
    public Object owner;
}
