package app.dispatch;

import android.os.Handler;

import util.ParsingUtil;

public final class HandlerPoster implements SessionReference {
    public final SessionEventDispatcher callback;
    public Session pending;
    public final SessionManager owner;
    public boolean scheduled;

    public HandlerPoster(SessionManager owner, SessionEventDispatcher callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void postOnHandler() {
        Handler handler = this.owner.handler;
        handler.getClass();
        ParsingUtil.postOrRun(handler, new RunnableDispatcher(this, 0));
    }
}
