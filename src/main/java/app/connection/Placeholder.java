/*
 * Empty class that declares no fields, methods or constructors.
 */
package app.connection;

public class Placeholder {
}
