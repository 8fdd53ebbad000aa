/*
 * Empty marker type with no methods; ShowOrHideDueAmountButtonState implements it.
 */
package app.scan.ui;

public interface DueAmountButtonAction {
}
