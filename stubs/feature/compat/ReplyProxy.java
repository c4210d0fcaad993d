// Plain stand-in for merged library internals (unreached): androidx.webkit JavaScriptReplyProxy.
package feature.compat;

public class ReplyProxy {
}
