package telnovel.session.handlers

/** Accepts two strings and ignores both. */
class IgnoredArgsAction : Function2<String, String, Unit> {
    /**
     * Has no side effects, whatever the two strings contain.
     */
    override fun invoke(p1: String, p2: String) =
        Unit
}
