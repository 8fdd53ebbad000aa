package app.ui

/**
 * Written from its caller, ActivityEventHandler (`ErrorLayoutAction(0)`), the action of the error
 * layout's button. The layout hides itself when the button is tapped (displayErrorLayout) and then
 * runs this action, which has nothing more to do.
 */
class ErrorLayoutAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
