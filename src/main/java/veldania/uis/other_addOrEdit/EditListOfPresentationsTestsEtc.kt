/*
 * Shows a Swing window that lists the entries of one kind, picked by clazz, and lets the user add,
 * edit, clone, delete and refresh them. For pictures the entries come from the given condition's
 * pictures; for every other kind they are read with readFromFile. The entries sit in
 * objectsListModel and their names in stringsListModel, two index-aligned lists that the add,
 * delete and updateList paths change together before pushing the names to the JList. Add, edit and
 * clone choose a branch with isSubclassOf and either open a ConditionPage or store a new callback
 * pager in callbackPager. Nothing is built until start() is called, and it builds the components
 * and then shows the window on the event thread.
 */
package veldania.uis.other_addOrEdit

import java.awt.Dimension
import java.io.File
import java.util.UUID

import javax.swing.AbstractListModel
import javax.swing.BorderFactory
import javax.swing.GroupLayout
import javax.swing.JButton
import javax.swing.JFrame
import javax.swing.JList
import javax.swing.JOptionPane
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.LayoutStyle
import javax.swing.UIManager
import javax.swing.border.TitledBorder

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

import veldania.ConditionPage
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.Demographic
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.HasID
import veldania.data.hasID.Picture
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.interfaces.CallbackPager
import veldania.data.interfaces.MyClickable
import veldania.functionLibrary.ConditionMakerFunctionLibrary
import veldania.functionLibrary.ConditionMakerFunctionLibrary.clearAndAddAll
import veldania.functionLibrary.ConditionMakerFunctionLibrary.listOfClasses
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.ConditionMakerFunctionLibrary.textboxConfirm

class EditListOfPresentationsTestsEtc(var condition: Condition? = null, var callbackPager: CallbackPager?, val clazz: KClass<out HasID> = Presentation::class) : JFrame(), MyClickable {
    /**
     * Kept for MyClickable; the Next and Back listeners go through lockClicking(button, action)
     * rather than calling their actions directly.
     */
    override var lockClicking: Boolean = false
    /**
     * Used in the panel border and in the window title, each time with "s" appended.
     */
    val appropriateString = ConditionMakerFunctionLibrary.getAppropriateString(clazz)
    /**
     * Pictures are taken from the condition and all other kinds from disk, so a Picture window
     * needs a non-null condition or the !! throws while the window is being constructed.
     */
    private val listOfObjectsFromFile = if (clazz == Picture::class) condition!!.pictures else readFromFile(clazz, true)
    /**
     * Holds the entries at the same indices as their names in stringsListModel, so a JList
     * selection index can be used directly here. Every change must update both lists.
     */
    internal val objectsListModel: MutableList<HasID> = listOfObjectsFromFile.toMutableList()
    /**
     * Holds the names the JList shows; entry i here is the name of objectsListModel[i].
     */
    var stringsListModel = listOfObjectsFromFile.map { it.name }.toMutableList()

    private lateinit var editButton: JButton
    private lateinit var addButton: JButton
    private lateinit var deleteButton: JButton
    private lateinit var nextButton: JButton
    private lateinit var backButton: JButton
    private lateinit var refreshButton: JButton
    private lateinit var cloneButton: JButton
    private lateinit var jList2: JList<String>
    private lateinit var jPanel2: JPanel
    private lateinit var jScrollPane2: JScrollPane

    /**
     * Creates the form's components, their listeners and the layout.
     */
    private fun initComponents() {
        jPanel2 = JPanel()
        jScrollPane2 = JScrollPane()
        jList2 = JList<String>()
        editButton = JButton()
        addButton = JButton()
        deleteButton = JButton()
        nextButton = JButton()
        backButton = JButton()
        refreshButton = JButton()
        cloneButton = JButton()

        // The close behaviour comes from a shared library constant instead of being set here.
        defaultCloseOperation = ConditionMakerFunctionLibrary.mCloseOperation

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "$appropriateString" + "s", TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION))

        // This first model reads stringsListModel live. Later changes call setListData, which
        // swaps in a new model built from an array snapshot, so every later edit of the lists must
        // be followed by setListData for the screen to update.
        jList2.setModel(object : AbstractListModel<String>() {
            override fun getSize(): Int = stringsListModel.size
            override fun getElementAt(i: Int): String = stringsListModel[i]
        })
        jScrollPane2.setViewportView(jList2)

        val jPanel2Layout = GroupLayout(jPanel2)
        jPanel2.layout = jPanel2Layout
        // The scroll pane starts at a preferred width of 155 and a height of 256, and it can
        // stretch without limit in both directions.
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE.toInt())
        )
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE.toInt())
        )

        editButton.setText("Edit")

        cloneButton.setText("Clone")

        addButton.setText("Add")
        // Takes the entry at the JList's selected index and casts it to the type that matches
        // clazz. Conditions open in a ConditionPage in update mode, and every other kind gets a
        // pager with newEntry false, so the result replaces the original. No branch matches
        // Picture or Demographic, so for those kinds the click does nothing.
        editButton.addActionListener {
            with(clazz) {
                when {
                    isSubclassOf(Condition::class) -> ConditionPage((objectsListModel.get(jList2.selectedIndex) as Condition), true, ReloadConditionsAction(this@EditListOfPresentationsTestsEtc))
                    isSubclassOf(DifferentialTest::class) -> addDifferentialTest(objectsListModel.get(jList2.selectedIndex) as DifferentialTest, false)
                    isSubclassOf(Presentation::class) -> addPresentation(objectsListModel.get(jList2.selectedIndex) as Presentation, false)
                    isSubclassOf(RedFlag::class) -> addRedFlag(objectsListModel.get(jList2.selectedIndex) as RedFlag, false)
                    isSubclassOf(FunctionalLimitation::class) -> addFunctionalLimitation(objectsListModel.get(jList2.selectedIndex) as FunctionalLimitation, false)
                    isSubclassOf(FunctionalGoal::class) -> addFunctionalGoal(objectsListModel.get(jList2.selectedIndex) as FunctionalGoal, false)
                    isSubclassOf(BodyPart::class) -> addBodyPart(objectsListModel.get(jList2.selectedIndex) as BodyPart, false)
                }
            }
        }

        // Works like Edit, but passes a copy with newEntry true so that saving adds a second
        // entry. Conditions, red flags, functional limitations, functional goals and body parts
        // get a copy with a fresh random UUID. Differential tests and presentations use copy()
        // with no arguments.
        cloneButton.addActionListener {
            with(clazz) {
                when {
                    isSubclassOf(Condition::class) -> ConditionPage((objectsListModel.get(jList2.selectedIndex) as Condition).copy(UUID.randomUUID()), false, ReloadConditionsAction(this@EditListOfPresentationsTestsEtc))
                    isSubclassOf(DifferentialTest::class) -> addDifferentialTest((objectsListModel.get(jList2.selectedIndex) as DifferentialTest).copy(), true)
                    isSubclassOf(Presentation::class) -> addPresentation((objectsListModel.get(jList2.selectedIndex) as Presentation).copy(), true)
                    isSubclassOf(RedFlag::class) -> addRedFlag((objectsListModel.get(jList2.selectedIndex) as RedFlag).copy(UUID.randomUUID()), true)
                    isSubclassOf(FunctionalLimitation::class) -> addFunctionalLimitation((objectsListModel.get(jList2.selectedIndex) as FunctionalLimitation).copy(UUID.randomUUID()), true)
                    isSubclassOf(FunctionalGoal::class) -> addFunctionalGoal((objectsListModel.get(jList2.selectedIndex) as FunctionalGoal).copy(UUID.randomUUID()), true)
                    isSubclassOf(BodyPart::class) -> addBodyPart((objectsListModel.get(jList2.selectedIndex) as BodyPart).copy(UUID.randomUUID()), true)
                }
            }
        }

        // Pictures chosen in the file picker are appended to both lists at the same time, one
        // Picture per file plus its file name, which keeps the two lists aligned. Every other kind
        // opens its pager with a blank default entry.
        addButton.addActionListener {
            when {
                clazz.isSubclassOf(Picture::class) -> {
                    val fileList = ConditionMakerFunctionLibrary.getFilesFromPicker()
                    objectsListModel.addAll(fileList.map { Picture(file = it) })
                    stringsListModel.addAll(fileList.map { it.name })
                    jList2.setListData(stringsListModel.toTypedArray())
                }
                clazz.isSubclassOf(BodyPart::class) -> addBodyPart()
                clazz.isSubclassOf(RedFlag::class) -> addRedFlag()
                clazz.isSubclassOf(Condition::class) -> ConditionPage(update = false, updateList = ReloadConditionsAction(this))
                clazz.isSubclassOf(FunctionalLimitation::class) -> addFunctionalLimitation()
                clazz.isSubclassOf(FunctionalGoal::class) -> addFunctionalGoal()
                clazz.isSubclassOf(Presentation::class) -> addPresentation()
                clazz.isSubclassOf(DifferentialTest::class) -> addDifferentialTest()
            }
        }

        refreshButton.setText("Refresh")

        deleteButton.text = "Delete"

        nextButton.text = "Next >"

        backButton.text = "< Back"

        // Picture windows show Next and Back and hide Edit and Refresh; every other kind is the
        // other way round.
        val isPicture = clazz == Picture::class
        editButton.isVisible = !isPicture
        refreshButton.isVisible = !isPicture
        nextButton.isVisible = isPicture
        backButton.isVisible = isPicture

        // Each button hands its save-and-move action to lockClicking together with the button that
        // was clicked.
        nextButton.addActionListener { lockClicking(nextButton, SaveAndNextPage(this)) }
        backButton.addActionListener { lockClicking(backButton, SaveAndPreviousPage(this)) }
        // Rereads this kind from disk and replaces both lists through updateList.
        refreshButton.addActionListener {
            updateList(readFromFile(clazz, true))
        }
        // Nothing happens when no row is selected. The confirmation text changes with the number
        // of rows: with three rows selected it uses "these", "their" and a plural "s", and with
        // one row it uses "this", "its" and no "s".
        deleteButton.addActionListener {
            val selectedIndices = jList2.selectedIndices
            if (selectedIndices.isNotEmpty()) {
                val plural = selectedIndices.size > 1
                val message: String
                val theseThis = if (plural) "these" else "this"
                val theirIts = if (plural) "their" else "its"
                val sOrNone = if (plural) "s" else ""
                val gitOrHub = "this computer's local Git repository or the Github cloud repository"
                val andRefs = "and any reference in any database entry that references it (i.e. if you delete a presentation, any reference to that presentation in any condition - for example - will be deleted)"
                // For example, with one row selected, messageFor("red flag") gives "red flag and
                // any reference … ? The entries will not be moved…". It is appended after "Are you
                // sure you want to delete this ".
                val messageFor = { archivalText: String ->
                    "$archivalText$sOrNone $andRefs? The entries will not be moved to the local Recycle Bin and will have to be recreated, or the database will have to be rolled back to its previous state in $gitOrHub."
                }
                // The val message is assigned exactly once, inside this block. A clazz that
                // matches none of the branches makes the else throw an Error before any prompt
                // appears.
                run {
                    val sb = StringBuilder()
                    sb.append("Are you sure you want to delete $theseThis ")
                    when {
                        clazz.isSubclassOf(Picture::class) ->
                            sb.append("picture${sOrNone} from the condition folder? " +
                                      "The pictures will not be moved to the local Recycle Bin and will have to " +
                                      "be re-added to the folder, or the folder will have to be rolled back to its " +
                                      "previous saved state in $gitOrHub. ")
                        clazz.isSubclassOf(Condition::class) ->
                            sb.append("condition${sOrNone} and all $theirIts child files (e.g. information file, pictures, etc.), " +
                                      "$andRefs? " +
                                      "The files will not be moved to the local Recycle Bin and will have to be " +
                                      "recreated, or the parent folder (titled \"${ConditionMakerFunctionLibrary.conditionsFolderName}\") will " +
                                      "have to be rolled back to its previous state in $gitOrHub.")

                        clazz.isSubclassOf(BodyPart::class) ->
                            sb.append(messageFor("body part"))
                        clazz.isSubclassOf(RedFlag::class) ->
                            sb.append(messageFor("red flag"))
                        clazz.isSubclassOf(DifferentialTest::class) ->
                            sb.append(messageFor("differential test"))
                        clazz.isSubclassOf(Presentation::class) ->
                            sb.append(messageFor("presentation"))
                        clazz.isSubclassOf(FunctionalLimitation::class) ->
                            sb.append(messageFor("functional limitation"))
                        clazz.isSubclassOf(FunctionalGoal::class) ->
                            sb.append(messageFor("functional goal"))
                        clazz.isSubclassOf(Demographic::class) ->
                            sb.append(messageFor("demographic"))
                        else ->
                            throw Error("$clazz was passed to ${this::class.simpleName} and the delete" +
                                        " button was clicked and the message creation function was not prepared for it.")
                    }
                    message = sb.toString()
                }
                // Pictures that are not yet in the condition folder are removed without asking.
                val response = when {
                    // If none of the selected pictures is in the condition folder yet, the prompt
                    // is skipped and OK is used as the answer.
                    isPicture -> {
                        if (selectedIndices.map { objectsListModel[it] }
                                        .none { (it as Picture).file.isAConditionPicture() }) {
                            JOptionPane.OK_OPTION
                        } else {
                            textboxConfirm(message, "Are you sure?")
                        }
                    }
                    else -> textboxConfirm(message, "Are you sure?")
                }
                // Only OK goes ahead. Any other answer leaves both lists and all
                // files untouched.
                if (response == JOptionPane.OK_OPTION) {
                    // Every kind in listOfClasses is read from file before any entry is removed.
                    listOfClasses.forEach { readFromFile(it) }
                    // Removes from the end so the remaining indices stay valid.
                    fun specialRemove(preRemoveAction: (HasID) -> Unit, postRemoveAction: () -> Unit) {
                        selectedIndices.reversed().forEach { index ->
                            stringsListModel.removeAt(index)
                            val currObj = objectsListModel[index]
                            preRemoveAction(currObj)
                            objectsListModel.removeAt(index)
                        }
                        postRemoveAction()
                    }
                    when {
                        // Each kind's removal pairs an action that runs once for each removed
                        // entry with an action that runs once after all removals. The pair is
                        // chosen by the same isSubclassOf order that builds the message.
                        clazz.isSubclassOf(Picture::class) -> specialRemove({ DeleteConditionPicture(it) }, NoOpPicturePostRemove)
                        // A deleted condition's folder goes, then the references to it go from the
                        // rest of the database.
                        clazz.isSubclassOf(Condition::class) -> specialRemove({ DeleteConditionFolderEntry(it) }, SetConditionsAction(this))
                        clazz.isSubclassOf(BodyPart::class) -> specialRemove(NoOpBodyPartPreRemove, SetBodyPartsAndCheck(this))
                        clazz.isSubclassOf(RedFlag::class) -> specialRemove(NoOpRedFlagPreRemove, SetRedFlagsAndCheck(this))
                        clazz.isSubclassOf(DifferentialTest::class) -> specialRemove(NoOpDifferentialTestPreRemove, SetDifferentialTestsAction(this))
                        clazz.isSubclassOf(Presentation::class) -> specialRemove(NoOpPresentationPreRemove, SetPresentationsAction(this))
                        clazz.isSubclassOf(FunctionalLimitation::class) -> specialRemove(NoOpFunctionalLimitationPreRemove, SetFunctionalLimitationsAction(this))
                        clazz.isSubclassOf(FunctionalGoal::class) -> specialRemove(NoOpFunctionalGoalPreRemove, SetFunctionalGoalsAction(this))
                        clazz.isSubclassOf(Demographic::class) -> specialRemove(NoOpDemographicPreRemove, NoOpDemographicPostRemove)
                    }
                    // Shows the shortened name list; without this call the JList would keep the
                    // old snapshot.
                    jList2.setListData(stringsListModel.toTypedArray())
                }
            }
        }
        // The list panel fills the left side. The buttons form a column on the right, and the
        // non-resizable parallel group gives them all the same width.
        val layout = GroupLayout(this.contentPane)
        this.contentPane.layout = layout
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
                                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(addButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                        .addComponent(editButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                        .addComponent(deleteButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                        .addComponent(nextButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                        .addComponent(backButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                        .addComponent(refreshButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                        .addComponent(cloneButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt()))
                                .addContainerGap())
        )
        // Vertically, Edit, Delete, Refresh and Clone stack at the top, then a gap that can grow
        // pushes Next, Back and Add to the bottom, all beside the full-height list panel.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(editButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(refreshButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cloneButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                                .addComponent(nextButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(backButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(addButton))
                                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt()))
                                .addContainerGap())
        )

        // Sizes the window from the preferred size that start() sets before it calls
        // initComponents.
        pack()
    }

    /**
     * The pager opens the entry's pages; on its last step it writes the entry, as a new one or in
     * place of the original, and refreshes this list.
     */
    private fun addBodyPart(bodyPart: BodyPart = BodyPart(name = "", description = ""), newEntry: Boolean = true) {
        callbackPager = AddBodyPartCallback(bodyPart, newEntry, this)
    }

    /**
     * Replaces the contents of both lists with the given entries and their names in one step, so
     * they stay aligned, and then pushes the names to the JList.
     */
    fun updateList(list: List<HasID>) {
        objectsListModel.clearAndAddAll(list)
        stringsListModel.clearAndAddAll(list.map { it.name })
        jList2.setListData(stringsListModel.toTypedArray())
    }

    /**
     * Like addBodyPart, but for red flags; the default blank entry has an empty list of associated
     * presentations.
     */
    private fun addRedFlag(redFlag: RedFlag = RedFlag(name = "", description = "", associatedPresentations = mutableListOf()), newEntry: Boolean = true) {
        callbackPager = RedFlagCallbackPager(redFlag, newEntry, this)
    }

    /**
     * Like addBodyPart, but for functional limitations; the default blank entry has an empty list
     * of functional goals.
     */
    private fun addFunctionalLimitation(functionalLimitation: FunctionalLimitation = FunctionalLimitation(name = "", description = "", functionalGoals = mutableListOf()), newEntry: Boolean = true) {
        callbackPager = AddFunctionalLimitationCallback(functionalLimitation, newEntry, this)
    }

    /**
     * Like addBodyPart, but for functional goals, with a blank name and description by default.
     */
    private fun addFunctionalGoal(functionalGoal: FunctionalGoal = FunctionalGoal(name = "", description = ""), newEntry: Boolean = true) {
        callbackPager = AddFunctionalGoalCallback(functionalGoal, newEntry, this)
    }

    /**
     * Like addBodyPart, but for presentations; the default blank entry has an empty list of red
     * flags.
     */
    private fun addPresentation(presentation: Presentation = Presentation(name = "", description = "", redFlags = mutableListOf()), newEntry: Boolean = true) {
        callbackPager = AddPresentationCallback(presentation, newEntry, this)
    }

    /**
     * Like addBodyPart, but for differential tests; the blank default comes from
     * DifferentialTest.blankInstance().
     */
    private fun addDifferentialTest(differentialTest: DifferentialTest = DifferentialTest.blankInstance(), newEntry: Boolean = true) {
        callbackPager = AddDifferentialTestCallback(differentialTest, newEntry, this)
    }

    /**
     * The order matters. The look and feel is set before any component exists so the new
     * components use it. The preferred size is set before initComponents because pack() reads it.
     * Showing the window is left to the event thread.
     */
    fun start() {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())
        preferredSize = Dimension(833, 712)
        initComponents()
        // The title lower-cases the whole string and adds "s"; for example, "Red Flag" would give
        // "Edit red flags".
        java.awt.EventQueue.invokeLater { isVisible = true; title = "Edit " + appropriateString.toLowerCase() + "s" }
    }
}

/**
 * True when the file's grandparent folder has the conditions folder name, as in <conditions
 * folder>/<condition>/image.png. The path needs at least two parent levels; otherwise parentFile
 * is null and the call throws.
 */
internal fun File.isAConditionPicture() : Boolean =
	this.parentFile.parentFile.name == ConditionMakerFunctionLibrary.conditionsFolderName


/**
 * Opens the window for body parts, with a new Condition and an inline CallbackPager whose setters
 * ignore their values.
 */
fun main()
{
	EditListOfPresentationsTestsEtc(
		condition = Condition(),
		callbackPager = object : CallbackPager
		{
			override var counter : Int
				get()
				{
					TODO("Not yet implemented")
				}
				set(value)
				{
				}

			override var localObject : HasID
				get()
				{
					TODO("Not yet implemented")
				}
				set(value)
				{
				}
		},
		clazz = BodyPart::class
	).start()
}
