// Plain stand-in for merged library internals (Firebase App Check).
package appcheck;

public class AppCheckLog {
    public static AppCheckLog LOGGER;
    public Object tag;
}
