package base

/**
 * Written from its only caller, SessionMessageHandler (`DefaultActions(23)`), the action of the
 * message layout's button. The layout hides itself when the button is tapped (displayGenericMessage)
 * and then runs this action, which has nothing more to do.
 */
class DefaultActions(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
