// Plain stand-in for merged library internals (media3).
package formats;

public class TrackFormat {
}
