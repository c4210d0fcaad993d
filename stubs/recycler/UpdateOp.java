// Plain stand-in for merged library internals (unreached): RecyclerView AdapterHelper.UpdateOp.
package recycler;

public class UpdateOp {
    public int cmd;
    public int itemCount;
    public int positionStart;
}
