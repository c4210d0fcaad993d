/*
 * Checked exception type that carries no message, cause or fields.
 */
package app.dispatch;

public final class CancelException extends Exception {}
