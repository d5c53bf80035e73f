/*
 * Assigns the editor's list model as the shared body parts first, so the following reference check
 * and full database rewrite see it.
 */
package veldania.uis.other_addOrEdit

internal class SetBodyPartsAndCheck(private val editor: EditListOfPresentationsTestsEtc) : () -> Unit
{
	override fun invoke()
	{
		veldania.functionLibrary.ConditionMakerFunctionLibrary.bodyParts =
			this.editor.objectsListModel
		veldania.functionLibrary.ConditionMakerFunctionLibrary.checkReferencesAndRewriteEntireDatabase()
	}
}
