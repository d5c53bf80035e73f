/*
 * Builds a delete confirmation question from the given word and three fixed fragments, reusing the
 * word to name the rollback file.
 */
package veldania.uis.other_addOrEdit

internal class MessageFormatter(private val sOrNone: String, private val andRefs: String, private val gitOrHub: String) : (String) -> String
{
	override fun invoke(s1 : String) : String
	{
		return "${s1}${this.sOrNone} from the database, ${this.andRefs}? This can only be undone by rolling back the ${s1}" +
				"s file to its previous state in ${this.gitOrHub}."
	}
}
