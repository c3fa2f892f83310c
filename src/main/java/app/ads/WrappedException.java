/*
 * Checked exception that carries another throwable as its cause and adds nothing else.
 */
package app.ads;

public final class WrappedException extends Exception { public WrappedException(Throwable cause) { super(cause); } }
