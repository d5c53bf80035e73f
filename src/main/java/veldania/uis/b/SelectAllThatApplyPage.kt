/*
 * Shows a Swing window for choosing which records of the kind `beingAdded` are attached to
 * `localObject`, with candidates on the left and chosen items on the right. The right side starts
 * with the items the parent already holds, and the left side starts with the records read from
 * file minus those items. The arrow buttons move highlighted rows between the sides, and each side
 * is kept as an object list and a name list in the same index order. The Back and Next buttons
 * write the right-hand objects back onto `localObject`, tell `callbackPager` to change page and
 * hide the window. `start()` must be called after construction, because it builds the components
 * and shows the frame.
 */
package veldania.uis.b

import java.awt.Dimension
import java.awt.EventQueue
import java.awt.Font
import java.awt.event.ActionEvent
import java.io.IOException
import java.util.Locale
import javax.swing.BorderFactory
import javax.swing.DefaultListModel
import javax.swing.GroupLayout
import javax.swing.GroupLayout.Alignment
import javax.swing.GroupLayout.DEFAULT_SIZE
import javax.swing.GroupLayout.PREFERRED_SIZE
import javax.swing.JButton
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JOptionPane
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.LayoutStyle.ComponentPlacement.RELATED
import javax.swing.SwingConstants
import javax.swing.WindowConstants
import javax.swing.border.TitledBorder
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import veldania.data.enums.SaveOrCreate
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.GradedDifferentialTest
import veldania.data.hasID.GradedPresentation
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.hasID.stubs.BodyPartStub
import veldania.data.hasID.stubs.ConditionStub
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.FunctionalGoalStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.data.hasID.stubs.RedFlagStub
import veldania.data.interfaces.CallbackPager
import veldania.data.interfaces.MyClickable
import veldania.data.interfaces.toFullVersionMutable
import veldania.data.interfaces.toStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary.clearAndAddAll
import veldania.functionLibrary.ConditionMakerFunctionLibrary.getAppropriateString
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.KotlinFunctionLibrary.println

/**
 * `beingAdded` chooses which relation of `localObject` is read, which file is loaded and how the
 * choice is written back. `saveOrCreate` supplies the Next button's label and defaults to `NEXT`.
 */
class SelectAllThatApplyPage<BEING_ADDED: HasID> (val localObject: HasID,
                                                                 private val callbackPager: CallbackPager,
                                                                 val beingAdded: KClass<BEING_ADDED>,
                                                                 val saveOrCreate: SaveOrCreate = SaveOrCreate.NEXT
): JFrame(), MyClickable {

    /**
     * This is state required by `MyClickable`. The Back and Next handlers run their work through
     * its `lockClicking` helper.
     */
    override var lockClicking = false

    /**
     * This label names the kind of record being chosen. It appears in the window title and, with
     * an "s" added, in the border of the left panel.
     */
    private val appropriateString = getAppropriateString(beingAdded)

    /**
     * This picks the relation on the parent that matches `beingAdded`. A `Condition` delegates the
     * choice to `getReciever`, and a `DifferentialTest` picks conditions or presentations by
     * whether `beingAdded` is a `Condition` subclass. The other parent types ignore `beingAdded`,
     * and any parent type not listed starts with nothing selected.
     */
    private val alreadySelectedElements: MutableList<out HasID> = when(localObject){
        is Condition ->  localObject.getReciever(beingAdded) as MutableList<HasID>
        is DifferentialTest -> if(beingAdded.isSubclassOf(Condition::class)) localObject.associatedConditions.toFullVersionMutable<Condition>()
            else localObject.associatedPresentations.toFullVersionMutable<Presentation>()
        is Presentation ->  localObject.redFlags.toFullVersionMutable<RedFlag>()
        is RedFlag -> localObject.associatedPresentations.toFullVersionMutable<Presentation>()
        is FunctionalLimitation -> localObject.functionalGoals.toFullVersionMutable<FunctionalGoal>()
        else -> mutableListOf<HasID>()
    }


    /**
     * List subtraction removes every file entry that equals an already selected element, so the
     * left side starts with what remains.
     */
    private val listOfObjectsFromFile: List<HasID> =  readFromFile(beingAdded) - alreadySelectedElements

    /**
     * `objectsListModel1` holds the left-side records, with `objectsListModel1[i]` matching
     * `stringsListModel1[i]`. The move handlers and Refresh change both lists together to keep
     * that pairing.
     */
    private val objectsListModel1: MutableList<HasID> =  listOfObjectsFromFile.toMutableList()
    /**
     * The `+` builds a new list, so moving items on this page never alters
     * `alreadySelectedElements` or the parent's own list.
     */
    private val objectsListModel2: MutableList<HasID> =
    (mutableListOf<HasID>() + alreadySelectedElements).toMutableList()


    /**
     * These are the display names that the JLists show. Each must stay the same length and order
     * as its object list.
     */
    var stringsListModel1 =  listOfObjectsFromFile.map { it.name }.toMutableList()
    var stringsListModel2 = objectsListModel2.map { it.name }.toMutableList()


    /**
     * This model stores no elements of its own and reads size and rows straight from
     * `stringsListModel1`. It stays in use only until the first move or refresh, because
     * `JList.setListData` installs a new model built from the array it is given.
     */
    var defaultListModel1: DefaultListModel<String> = object : DefaultListModel<String>() {
        override fun getSize(): Int = stringsListModel1.size


        override fun getElementAt(i: Int): String = stringsListModel1[i]

    }

    /**
     * This mirrors `defaultListModel1` for the right side, reading from `stringsListModel2`.
     */
    var defaultListModel2: DefaultListModel<String> = object : DefaultListModel<String>() {

        override fun getSize(): Int = stringsListModel2.size

        override fun getElementAt(i: Int): String = stringsListModel2[i]
    }

    /**
     * This shows `message` in a modal error dialog, using the scrolling text area built below
     * instead of a plain label.
     */
    @Throws(IOException::class)
    fun textBoxError(message: String?)  { JOptionPane.showMessageDialog(null, formatJScrollPane_SizeAndFont_Etc(message), "Error", JOptionPane.ERROR_MESSAGE) }
    @Throws(IOException::class)
    fun formatJScrollPane_SizeAndFont_Etc(message: String?): JScrollPane{
        val textArea = JTextArea(message)
        val scrollPane = JScrollPane(textArea)
        textArea.lineWrap = true
        textArea.wrapStyleWord = true
        textArea.isEditable = false
        scrollPane.preferredSize = Dimension(500, 200)
        val font = Font("Calibri", Font.BOLD, 18)
        textArea.font = font
        return scrollPane
    }


    fun start() {
        // `pack()` at the end of `initComponents` uses this preferred size, so the frame opens at
        // 833 by 712.
        preferredSize = Dimension(833, 712)
        initComponents()

        // Showing the frame and setting its title run later on the event dispatch thread. For
        // example, an `appropriateString` of "Presentation" gives the title "Select all
        // presentations that apply".
        EventQueue.invokeLater {
            run { isVisible = true }
            title = "Select all ${appropriateString.lowercase(Locale.getDefault())}s that apply"

        }
    }


    /**
     * This creates every component, wires the buttons and lays out the frame. The layout places
     * the heading at the top with Refresh under it, then the left list, the arrow buttons and the
     * right list side by side, and Back and Next at the bottom right. The fields are null until
     * this runs, which the `!!` accesses elsewhere rely on.
     */
    private fun initComponents() {
        jButton1 = JButton()
        jButton2 = JButton()

        refreshButton = JButton()

        jPanel1 = JPanel()
        jScrollPane2 = JScrollPane()
        jList2 = JList<String>()
        jPanel2 = JPanel()
        jScrollPane1 = JScrollPane()
        jList1 = JList()
        jLabel1 = JLabel()
        backButton = JButton()
        nextButton = JButton()

        // Closing the window only hides it. Neither `writeSelectedListItemsToObject` nor the pager
        // is called, so moves made on the page are not written back.
        defaultCloseOperation = WindowConstants.HIDE_ON_CLOSE

        // jButton1

        jButton1!!.text = ">>>>>>>"
        // The right-pointing button moves the highlighted left rows to the right.
        jButton1!!.addActionListener { evt -> jButton1ActionPerformed(evt) }

        // jButton2

        jButton2!!.addActionListener { evt -> jButton2ActionPerformed(evt) }
        jButton2!!.text = "<<<<<<<"

        // jPanel1

        jPanel1!!.border = BorderFactory.createTitledBorder(null, "Selected", TitledBorder.LEFT, 0)

        // jList2

        jList2!!.model = defaultListModel2
        // The right-hand list shows `defaultListModel2` inside the "Selected" panel.
        jScrollPane2!!.setViewportView(jList2)

        val jPanel1Layout = GroupLayout(jPanel1)
        jPanel1!!.layout = jPanel1Layout
        // Each list panel has a preferred width of 155 and can grow without limit.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane2, Alignment.TRAILING, DEFAULT_SIZE, 155, Short.MAX_VALUE.toInt())
        )
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane2, Alignment.TRAILING)
        )

        // jPanel2

        jPanel2!!.border = BorderFactory.createTitledBorder(null, "${appropriateString}s", TitledBorder.LEFT, 0)

        // jList1

        jList1!!.model = defaultListModel1
        jScrollPane1!!.setViewportView(jList1)

        val jPanel2Layout = GroupLayout(jPanel2)
        jPanel2!!.layout = jPanel2Layout
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane1, Alignment.TRAILING, DEFAULT_SIZE, 155, Short.MAX_VALUE.toInt())
        )
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane1, Alignment.TRAILING, DEFAULT_SIZE, 354, Short.MAX_VALUE.toInt())
        )

        // jLabel1

        jLabel1!!.font = Font("Tahoma", Font.PLAIN, 22)
        jLabel1!!.horizontalAlignment = SwingConstants.CENTER
        jLabel1!!.text = "Select all that apply"

        backButton!!.text = "< Back"

        refreshButton!!.text = "Refresh"
                refreshButton!!.addActionListener {
                    // This rereads the file and again removes everything already on the right
                    // side, matched by id since reread objects are new instances, so refreshed
                    // items are never shown on both sides. The right list is left as it is.
                    val selectedIDs = objectsListModel2.map { it.id }
                    // Only the left side is rebuilt, from the freshly read records.
                    val filteredList = readFromFile(beingAdded, true).filter { it.id !in selectedIDs }
                    objectsListModel1.clearAndAddAll(filteredList)
                    stringsListModel1.clearAndAddAll(filteredList.map{ it.name })
                    // `setListData` copies the array into a new model, so this call is needed for
                    // the refreshed names to appear.
                    jList1!!.setListData(stringsListModel1.toTypedArray())
                }
        nextButton!!.text = saveOrCreate.message
        // The selections are written onto `localObject` before the pager moves on, so the next
        // page sees the updated parent.
        nextButton!!.addActionListener { lockClicking(nextButton!!) {
                writeSelectedListItemsToObject()
                callbackPager.nextPage()
                this.isVisible = false

           } }
        // Back also saves the selections before returning, so choices made here survive a step
        // backwards. It passes `nextButton` to `lockClicking`.
        backButton!!.addActionListener {  lockClicking(nextButton!!) {
                writeSelectedListItemsToObject()
                callbackPager.previousPage()
                this.isVisible = false
       } }
        val layout = GroupLayout(contentPane)
        contentPane.layout = layout
        layout.setHorizontalGroup(

                    layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(
                                    layout.createSequentialGroup().addContainerGap()
                                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(jLabel1, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                                    .addGroup(layout.createSequentialGroup()

            // Objects, ><, and Selected lists bundled together

                                                            .addComponent(jPanel2, PREFERRED_SIZE, DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                                            .addPreferredGap(RELATED, 16, 16)
                                                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                    .addComponent(jButton2)
                                                                    .addComponent(jButton1)
                                                            )
                                                            .addPreferredGap(RELATED, 16, 16)
                                                            .addComponent(jPanel1, PREFERRED_SIZE, DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                                                    )
                                                    .addGroup(
                                                            Alignment.TRAILING,
                                                            layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE.toInt())
                                                                    .addComponent(backButton)
                                                                    .addPreferredGap(RELATED)
                                                                    .addComponent(nextButton)
                                                    )
                                                    .addGroup(
                                                            layout.createSequentialGroup()
                                                                    .addComponent(refreshButton)
                                                                    .addGap(0, 0, 0)
                                                            )
                                    )
                                            .addContainerGap()
                            )
        )
        // The two arrow buttons sit between flexible gaps, which centres them vertically, with 45
        // pixels between them.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
            .addComponent(jLabel1).addPreferredGap(RELATED).addComponent(refreshButton).addPreferredGap(RELATED)
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE.toInt()).addComponent(jButton1)
                    .addGap(45, 45, 45).addComponent(jButton2).addGap(0, 0, Short.MAX_VALUE.toInt()))
                .addComponent(jPanel1, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                .addComponent(jPanel2, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE.toInt())
            ).addPreferredGap(RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(backButton)
                .addComponent(nextButton)).addContainerGap()
        ))

        pack()
    }


    /**
     * This writes the right-hand list onto the parent according to `beingAdded`. The `when` takes
     * the first branch whose class `beingAdded` subclasses, so branch order matters for related
     * types. Most branches replace the relation with stubs made from only each record's id and
     * name. Parent types a branch does not handle leave `localObject` unchanged.
     */
    private fun writeSelectedListItemsToObject() {
        when {
            beingAdded.isSubclassOf(DifferentialTest::class) -> {
                // Graded tests are merged instead of replaced, so grades on tests that stay
                // selected are kept. For example, if the local tests are [A, B] and the selected
                // ones are [B, C], A is removed, B keeps its grades and C is added as
                // `GradedDifferentialTest(C, 0, 0)`. The list comparison is order-sensitive, but a
                // reorder alone removes and adds nothing.
                if (localObject is Condition) {
                    // Get current differential tests
                    var localDifferentialTests = localObject.gradedDifferentialTests.map{ it.differentialTest }.toMutableList()
                    // Get selected differential tests
                    val selectedDifferentialTests: List<DifferentialTestStub> = objectsListModel2.map { (it as DifferentialTest).toStub() }
                    // If the two lists aren't identical
                    if (localDifferentialTests != selectedDifferentialTests) {
                        println(beingAdded, "Local tests: $localDifferentialTests")
                        println(beingAdded, "Selected tests: $selectedDifferentialTests")
                        localObject.gradedDifferentialTests.removeIf { it.differentialTest !in selectedDifferentialTests }
                        for (test in selectedDifferentialTests) if (test !in localDifferentialTests) {
                            localObject.gradedDifferentialTests.add(
                                GradedDifferentialTest(test, 0, 0)
                            )
                        }
                    }

                }
            }

            beingAdded.isSubclassOf(Presentation::class) -> {
                if (localObject is Condition) {
                    // Get current presentations
                    var localPresentations = localObject.gradedPresentations.map{ it.presentation }.toMutableList()
                    // Get currently selected presentations
                    val selectedPresentations: List<PresentationStub> = objectsListModel2.map { (it as Presentation).toStub() }
                    // If the two lists aren't identical
                    if (localPresentations != selectedPresentations) {
                        println(beingAdded, "Local pres:     $localPresentations")
                        println(beingAdded, "Selected pres:  $selectedPresentations")
                        println(beingAdded, "Object pres:    ${localObject.gradedPresentations}")
                        // Presentations follow the same merge as tests above. Deselected entries
                        // are dropped, kept entries keep their grades, and new ones start at 0 and
                        // 0.
                        localObject.gradedPresentations.removeIf { it.presentation !in selectedPresentations }
                        for (test in selectedPresentations) if (test !in localPresentations) {
                            localObject.gradedPresentations.add(
                                GradedPresentation(test, 0, 0)
                            )
                        }
                        println(beingAdded, "After mutation: ${localObject.gradedPresentations}")
                    }
                } else if (localObject is DifferentialTest) {
                    // The whole list is replaced, and each entry is rebuilt from just the id and
                    // name of the selected record.
                    localObject.associatedPresentations = objectsListModel2.map { PresentationStub(it.id, it.name) }.toMutableList()
                } else if (localObject is RedFlag) localObject.associatedPresentations =
                    objectsListModel2.map { PresentationStub(it.id, it.name) }.toMutableList()
            }
            beingAdded.isSubclassOf(RedFlag::class) -> {
                // A `Presentation` or a `Condition` gets its red flags replaced with new stubs.
                // Other parent types are left unchanged.
                if (localObject is Presentation) localObject.redFlags = objectsListModel2.map { RedFlagStub(it.id, it.name) }.toMutableList()
                else if (localObject is Condition) localObject.redFlags =
                    objectsListModel2.map { RedFlagStub(it.id, it.name) }.toMutableList()
            }
            beingAdded.isSubclassOf(Condition::class) -> if (localObject is DifferentialTest) localObject.associatedConditions =
                objectsListModel2.map { ConditionStub(it.id, it.name) }.toMutableList()

            beingAdded.isSubclassOf(BodyPart::class) -> if (localObject is Condition) localObject.bodyParts =
                objectsListModel2.map { BodyPartStub(it.id, it.name) }.toMutableList()

            beingAdded.isSubclassOf(FunctionalLimitation::class) -> if (localObject is Condition) {
                // This assigns the page's own right-hand list rather than a copy, so the condition
                // and `objectsListModel2` share one list instance.
                localObject.functionalLimitations = objectsListModel2 as MutableList<FunctionalLimitation>
            }
            beingAdded.isSubclassOf(FunctionalGoal::class) -> if (localObject is FunctionalLimitation) localObject.functionalGoals =
                objectsListModel2.map { FunctionalGoalStub(it.id, it.name) }.toMutableList()

        }
    }

    /**
     * The left-pointing button moves the highlighted right rows back to the left. Indices are
     * handled from highest to lowest so each removal leaves the lower indices valid. For selected
     * rows [1, 3], row 3 is removed and then row 1, whereas going forward would shift old row 3 to
     * index 2 first. Moved items are appended to the other side in reverse of their on-screen
     * order.
     */
    private fun jButton2ActionPerformed(evt: ActionEvent) {
        // Transfer list items right to left
        val selectedElements = jList2!!.selectedIndices
        if (selectedElements.isNotEmpty())  {
            for (selectelement in selectedElements.reversed()) {

                // The JList shows `stringsListModel2`, so a selected index also locates the
                // matching record in `objectsListModel2`.
                val objectBeingRemoved = objectsListModel2[selectelement]

                objectsListModel1.add(objectBeingRemoved)
                stringsListModel1.add(objectBeingRemoved.name)

                // The row is removed from both lists at the same index to keep names and objects
                // paired.
                stringsListModel2.removeAt(selectelement)
                objectsListModel2.removeAt(selectelement)
            }
            // Both lists are reset because each side changed, and `setListData` copies the arrays
            // into new models.
            jList1!!.setListData(stringsListModel1.toTypedArray())
            jList2!!.setListData(stringsListModel2.toTypedArray())
        }
    }

    /**
     * This mirrors `jButton2ActionPerformed` for the opposite direction. Highlighted left rows are
     * appended to the right side, highest index first.
     */
    private fun jButton1ActionPerformed(evt: ActionEvent) {
        var selectedElements = jList1!!.selectedIndices
        if (selectedElements.isNotEmpty())  {
            for (selectelement in selectedElements.reversed()) {

                val objectBeingRemoved = objectsListModel1[selectelement]

                objectsListModel2.add(objectBeingRemoved)
                stringsListModel2.add(objectBeingRemoved.name)

                stringsListModel1.removeAt(selectelement)
                objectsListModel1.removeAt(selectelement)
            }
            jList1!!.setListData(stringsListModel1.toTypedArray())
            jList2!!.setListData(stringsListModel2.toTypedArray())
        }
    }

    // Variables declaration
    private var jButton1: JButton? = null
    /**
     * These components are created in `initComponents`, so they are null until `start()` has run.
     */
    private var jButton2: JButton? = null
    private var refreshButton: JButton? = null
    private var backButton: JButton? = null
    private var nextButton: JButton? = null
    private var jLabel1: JLabel? = null
    private var jList2: JList<String>? = null
    private var jList1: JList<String>? = null
    private var jList3: JList<String>? = null
    private var jList4: JList<String>? = null
    private var jList5: JList<String>? = null
    private var jList6: JList<String>? = null
    private var jList7: JList<String>? = null
    private var jPanel1: JPanel? = null
    private var jPanel2: JPanel? = null
    private var jPanel3: JPanel? = null
    private var jPanel4: JPanel? = null
    private var jPanel5: JPanel? = null
    private var jPanel6: JPanel? = null
    private var jPanel7: JPanel? = null
    private var jScrollPane2: JScrollPane? = null
    private var jScrollPane1: JScrollPane? = null
    private var jScrollPane3: JScrollPane? = null
    private var jScrollPane4: JScrollPane? = null
    private var jScrollPane5: JScrollPane? = null
    private var jScrollPane6: JScrollPane? = null
    private var jScrollPane7: JScrollPane? = null

}
