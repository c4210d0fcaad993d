// Plain stand-in for merged library internals (unreached): androidx.webkit WebMessageCompat.
package web;

public class MessagePayload {
    public MessagePayload(String data) {
    }

    public MessagePayload(byte[] data) {
    }
}
