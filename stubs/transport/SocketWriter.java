// Plain stand-in for merged library internals (unreached): socket writer.
package transport;

import java.net.Socket;

public class SocketWriter {
    public Connection connection;
    public stream.Sink sink;
    public stream.Buffer buffer;
    public Socket socket;
}
