/*
 * Empty class declaring no fields, constructors or methods, so it holds no state.
 */
package app.error;

public class ErrorMarkerTwo {
}
