/*
 * Immutable value holding one flag, shouldShow; equality, hash code and text depend only on that
 * flag.
 */
package app.scan.ui;

public final class ShowOrHideDueAmountButtonState implements DueAmountButtonAction {
    public final boolean shouldShow;

    public ShowOrHideDueAmountButtonState(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal exactly when both flags match, so there are only two distinct values: one for true
        // and one for false.
        return (obj instanceof ShowOrHideDueAmountButtonState) && this.shouldShow == ((ShowOrHideDueAmountButtonState) obj).shouldShow;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldShow);
    }

    @Override
    public final String toString() {
        // Prints, for example, ShowOrHideDueAmountButton(shouldShow=true); the text leaves out the
        // State suffix of the class name.
        return "ShowOrHideDueAmountButton(shouldShow=" + this.shouldShow + ')';
    }
}
