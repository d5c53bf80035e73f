/*
 * Assigns the editor's list model as the shared red flags first, so the following reference check
 * and full database rewrite see it.
 */
package veldania.uis.other_addOrEdit

internal class SetRedFlagsAndCheck(private val editor: EditListOfPresentationsTestsEtc) : () -> Unit
{
	override fun invoke()
	{
		veldania.functionLibrary.ConditionMakerFunctionLibrary.redFlags =
			this.editor.objectsListModel
		veldania.functionLibrary.ConditionMakerFunctionLibrary.checkReferencesAndRewriteEntireDatabase()
	}
}
