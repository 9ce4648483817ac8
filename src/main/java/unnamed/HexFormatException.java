/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package unnamed;

public class HexFormatException extends Exception {
    public HexFormatException(String message) {
        super(message);
    }
}
