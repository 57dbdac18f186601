/*
 * An empty public class that declares no fields, methods or behavior.
 */
package app.ui.dialog;

public class DialogPlaceholder {
}
