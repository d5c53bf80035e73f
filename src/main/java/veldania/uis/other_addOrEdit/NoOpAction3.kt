package veldania.uis.other_addOrEdit

object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
