// Plain stand-in for merged library internals (unreached): Deferred completion callback.
package futures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public class CompletionListener implements Function1<Throwable, Unit> {
    public CompletionListener(int kind, CompleterState completer, Deferred<?> deferred) {
    }

    @Override
    public Unit invoke(Throwable cause) {
        return Unit.INSTANCE;
    }
}
