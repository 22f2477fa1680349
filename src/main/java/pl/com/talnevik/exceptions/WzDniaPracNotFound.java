/*
 * Checked exception with a fixed message saying no attendance-record pattern exists.
 */
package pl.com.talnevik.exceptions;

public class WzDniaPracNotFound extends Exception{
    public WzDniaPracNotFound() {
        super("Brak wzorca ewidencji obecności");
    }
}
