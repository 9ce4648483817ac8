/*
 * A checked exception type that declares no fields, constructors or methods.
 */
package unnamed;

public class ListenerException extends Exception {
}
