/*
 * Shows a summary window for one Condition. Its free-text fields sit in editable text areas and
 * its collections appear as name-only lists, and the user can go back or save. The caller
 * constructs the frame and calls start(), which fixes the window size and runs initComponents() to
 * create, fill and lay out every component. It then queues the frame to become visible. Both
 * buttons run their work through lockClicking from MyClickable. Back hands control to the
 * CallbackPager. Create copies the text fields into the shared Condition, writes it through
 * ConditionMakerFunctionLibrary, runs the caller's updateAction and closes the window.
 */
package veldania.uis.e

import java.awt.Dimension
import java.awt.Font
import javax.swing.JFrame
import veldania.data.hasID.Condition
import veldania.data.interfaces.CallbackPager
import veldania.data.interfaces.MyClickable
import veldania.functionLibrary.ConditionMakerFunctionLibrary

/**
 * The Condition is edited in place by the Create handler, so the caller's own reference sees the
 * new text afterwards. update chooses the Create button's label and is passed unchanged to
 * writeToFile. updateAction runs only on Create, and callbackPager is used only by Back.
 */
class SummaryPage(var condition : Condition, private val callbackPager: CallbackPager, private val update: Boolean, private val updateAction : ()->Unit) : JFrame(), MyClickable
{
    // Must be called once after construction; until then every component field below is still null
    // and the frame is not shown.
    fun start()
    {
        // This is set before initComponents because the pack() at its end sizes the window from
        // the frame's preferred size, so this fixed 833x712 wins over the size the layout would
        // compute.
        this.preferredSize = Dimension(833, 712)
        initComponents()
        // Building happens on the calling thread, while showing the frame and setting its title
        // are queued onto the AWT event thread. They run only after the current event, such as the
        // click that opened this page, has finished.
        java.awt.EventQueue.invokeLater {
            this.isVisible = true
            this.title = "Summary page"
        }
    }

    // Variables declaration - do not modify
    private var bodyPartsJList: javax.swing.JList<String>? = null
    // Every component field stays null until initComponents assigns it, which is why each use
    // dereferences with !!; touching one before start() throws a NullPointerException.
    private var descriptionTextArea: javax.swing.JTextArea? = null
    private var differentialTestsJList: javax.swing.JList<String>? = null
    private var functionalLimitationsJList: javax.swing.JList<String>? = null
    private var createButton: javax.swing.JButton? = null
    private var backButton: javax.swing.JButton? = null
    private var jLabel1: javax.swing.JLabel? = null
    private var jLabel10: javax.swing.JLabel? = null
    private var jLabel11: javax.swing.JLabel? = null
    private var conditionName: javax.swing.JLabel? = null
    private var jLabel2: javax.swing.JLabel? = null
    private var jLabel3: javax.swing.JLabel? = null
    private var jLabel4: javax.swing.JLabel? = null
    private var jLabel5: javax.swing.JLabel? = null
    private var jLabel6: javax.swing.JLabel? = null
    private var jLabel7: javax.swing.JLabel? = null
    private var jLabel8: javax.swing.JLabel? = null
    private var jLabel9: javax.swing.JLabel? = null
    private var jPanel1: javax.swing.JPanel? = null
    private var jPanel2: javax.swing.JPanel? = null
    private var jScrollPane1: javax.swing.JScrollPane? = null
    private var jScrollPane10: javax.swing.JScrollPane? = null
    private var jScrollPane2: javax.swing.JScrollPane? = null
    private var jScrollPane3: javax.swing.JScrollPane? = null
    private var jScrollPane4: javax.swing.JScrollPane? = null
    private var jScrollPane5: javax.swing.JScrollPane? = null
    private var jScrollPane6: javax.swing.JScrollPane? = null
    private var jScrollPane7: javax.swing.JScrollPane? = null
    private var jScrollPane8: javax.swing.JScrollPane? = null
    private var jScrollPane9: javax.swing.JScrollPane? = null
    private var picturesJList: javax.swing.JList<String>? = null
    private var precautionTextArea: javax.swing.JTextArea? = null
    private var presentationsJList: javax.swing.JList<String>? = null
    private var redFlagsJList: javax.swing.JList<String>? = null
    private var relatedConditonsTextArea: javax.swing.JTextArea? = null
    private var standardOfCareTextArea: javax.swing.JTextArea? = null
    // This property is required by MyClickable and starts at false; nothing in this class assigns
    // it directly.
    override var lockClicking = false
    // Shared by all four text areas.
    val mFont = java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)

    // Creates, fills and lays out every component in three passes: construction, content and
    // listeners, then GroupLayout for the two column panels and the content pane. It ends by
    // packing the frame.
    private fun initComponents() {

        // All components are constructed up front because the later steps set text, models and
        // layouts on them through !!. Any one still null at that point would throw.
        createButton = javax.swing.JButton()
        backButton = javax.swing.JButton()
        jLabel1 = javax.swing.JLabel()
        jLabel2 = javax.swing.JLabel()
        jLabel3 = javax.swing.JLabel()
        jLabel4 = javax.swing.JLabel()
        jLabel5 = javax.swing.JLabel()
        jLabel6 = javax.swing.JLabel()
        jLabel7 = javax.swing.JLabel()
        jLabel8 = javax.swing.JLabel()
        jLabel9 = javax.swing.JLabel()
        jLabel10 = javax.swing.JLabel()
        jLabel11 = javax.swing.JLabel()
        conditionName = javax.swing.JLabel()
        jPanel1 = javax.swing.JPanel()
        jScrollPane4 = javax.swing.JScrollPane()
        relatedConditonsTextArea = javax.swing.JTextArea()
        jScrollPane8 = javax.swing.JScrollPane()
        functionalLimitationsJList = javax.swing.JList<String>()
        jScrollPane9 = javax.swing.JScrollPane()
        picturesJList = javax.swing.JList<String>()
        jScrollPane6 = javax.swing.JScrollPane()
        differentialTestsJList = javax.swing.JList<String>()
        jScrollPane2 = javax.swing.JScrollPane()
        precautionTextArea = javax.swing.JTextArea()
        jPanel2 = javax.swing.JPanel()
        jScrollPane1 = javax.swing.JScrollPane()
        descriptionTextArea = javax.swing.JTextArea()
        jScrollPane3 = javax.swing.JScrollPane()
        standardOfCareTextArea = javax.swing.JTextArea()
        jScrollPane7 = javax.swing.JScrollPane()
        redFlagsJList = javax.swing.JList<String>()
        jScrollPane5 = javax.swing.JScrollPane()
        presentationsJList = javax.swing.JList<String>()
        jScrollPane10 = javax.swing.JScrollPane()
        bodyPartsJList = javax.swing.JList<String>()

        // The close behaviour comes from a shared library constant rather than being fixed here,
        // so every window using it closes the same way.
        defaultCloseOperation = ConditionMakerFunctionLibrary.mCloseOperation

        jLabel1!!.text = "Description:"

        jLabel2!!.text = "Precautions:"

        jLabel3!!.text = "Standard of care:"

        jLabel4!!.text = "Related conditions:"

        jLabel5!!.text = "Presentations:"

        jLabel6!!.text = "Differential Tests:"

        jLabel7!!.text = "Red flags:"

        jLabel8!!.text = "Functional Limitations:"

        jLabel9!!.text = "Body parts:"

        jLabel10!!.text = "Pictures:"

        jLabel11!!.text = "Condition name:"

        // With 20 columns and 5 rows, the text area's preferred size becomes the scroll pane's
        // preferred viewport. That sets the starting height of this entry in the right-hand stack.
        relatedConditonsTextArea!!.columns = 20
        relatedConditonsTextArea!!.rows = 5
        relatedConditonsTextArea!!.font = mFont
        jScrollPane4!!.setViewportView(relatedConditonsTextArea)

        // Bold sets the name apart from the plain labels. As a JLabel it cannot be edited, so the
        // Create handler reads back exactly the condition.name loaded on the next line.
        conditionName!!.font = Font("Tahoma", Font.BOLD, 11) // NOI18N
        conditionName!!.text = condition.name

        // JTextArea is editable by default. The user can change these four texts here, but the
        // changes reach the Condition only if Create is pressed.
        precautionTextArea!!.text = condition.precautions
        descriptionTextArea!!.text = condition.description
        standardOfCareTextArea!!.text = condition.standardOfCare
        relatedConditonsTextArea!!.text = condition.relatedConditions

        // The label is the only visible sign of whether saving will update or create; the same
        // flag goes to writeToFile.
        createButton!!.text = if (update) { "Update" } else { "Create" }

        backButton!!.text = "< Back"
        // Back discards any edits in the text areas, because only the Create handler copies them
        // into the Condition.
        backButton!!.addActionListener { evt ->
            lockClicking(backButton!!)
            {
                // The pager is told to move back before this frame is disposed, so the previous
                // page is requested while this one still exists.
                callbackPager.previousPage()
                this.dispose()
                this.isVisible = false
            }
        }

        // The order matters: fields are copied into the Condition, then it is written, then the
        // caller is notified, then the frame closes. If writeToFile throws, updateAction and the
        // disposal are skipped and the window stays open.
        createButton!!.addActionListener { evt ->
            lockClicking(createButton!!)
            {
                // The label is read-only, so this reassigns the name it was loaded with. The other
                // four assignments carry any user edits from the text areas.
                condition.name = conditionName!!.text
                condition.precautions = precautionTextArea!!.text
                condition.description = descriptionTextArea!!.text
                condition.standardOfCare = standardOfCareTextArea!!.text
                condition.relatedConditions = relatedConditonsTextArea!!.text
                // Prints the Condition's string form to standard output before writing.
                println(condition)
                // Both the edited Condition and the same update flag that chose the button label
                // are passed on.
                ConditionMakerFunctionLibrary.writeToFile(condition, update)
                // The caller's callback runs after the write call has returned.
                updateAction()
                this.dispose()
                this.isVisible = false
            }
        }

        // Each model reads condition.gradedPresentations on every call instead of taking a copy.
        // The list always reflects the current collection, but the model never fires change
        // events.
        presentationsJList!!.model = object : javax.swing.AbstractListModel<String>() {
            // A condition with 3 graded presentations gives a size of 3. The JList then asks for
            // indices 0 to 2, and each row shows that entry's presentation name.
            override fun getSize(): Int = condition.gradedPresentations.size
            override fun getElementAt(i: Int): String {
                return condition.gradedPresentations[i].presentation.name
            }
        }
        // The model for this list is assigned further down. The JList keeps its own model
        // reference and reads it when painting, so putting the list into its scroll pane first is
        // harmless.
        jScrollPane8!!.setViewportView(functionalLimitationsJList)

        jScrollPane9!!.setViewportView(picturesJList)

        jScrollPane6!!.setViewportView(differentialTestsJList)

        precautionTextArea!!.columns = 20
        precautionTextArea!!.rows = 5
        precautionTextArea!!.font = mFont
        jScrollPane2!!.setViewportView(precautionTextArea)

        // jPanel1 is the right-hand column. Top to bottom it holds precautions, related
        // conditions, differential tests, functional limitations and pictures, each inside its
        // scroll pane.
        val jPanel1Layout = javax.swing.GroupLayout(jPanel1)
        jPanel1!!.layout = jPanel1Layout
        // All five scroll panes share one leading-aligned parallel group with container gaps on
        // both sides, so they take the panel's full width.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout
            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2)
                    .addComponent(jScrollPane4)
                    .addComponent(jScrollPane6)
                    .addComponent(jScrollPane8)
                    .addComponent(jScrollPane9))
                .addContainerGap()))
        // The panes are stacked in the same order as the right-hand labels, with the standard
        // related gap between them.
        jPanel1Layout.setVerticalGroup(jPanel1Layout
            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane4)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane6)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane8)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane9)
                .addContainerGap()))

        descriptionTextArea!!.columns = 20
        descriptionTextArea!!.rows = 5
        descriptionTextArea!!.font = mFont
        jScrollPane1!!.setViewportView(descriptionTextArea)

        standardOfCareTextArea!!.columns = 20
        standardOfCareTextArea!!.rows = 5
        standardOfCareTextArea!!.font = mFont
        jScrollPane3!!.setViewportView(standardOfCareTextArea)

        // Same live-view pattern as the presentations model.
        redFlagsJList!!.model = object : javax.swing.AbstractListModel<String>() {
            override fun getSize(): Int = condition.redFlags.size
            override fun getElementAt(i: Int): String {
                return condition.redFlags[i].name
            }
        }
        jScrollPane7!!.setViewportView(redFlagsJList)

        jScrollPane5!!.setViewportView(presentationsJList)

        // The list shows each body part's name.
        bodyPartsJList!!.model = object : javax.swing.AbstractListModel<String>() {
            override fun getSize(): Int = condition.bodyParts.size
            override fun getElementAt(i: Int): String {
                return condition.bodyParts[i].name
            }
        }

        // Shows the name of each graded test's differentialTest.
        differentialTestsJList!!.model = object : javax.swing.AbstractListModel<String>() {
            override fun getSize(): Int = condition.gradedDifferentialTests.size
            override fun getElementAt(i: Int): String {
                return condition.gradedDifferentialTests[i].differentialTest.name
            }
        }

        // Functional limitations are listed by name, read live from the Condition like the other
        // lists.
        functionalLimitationsJList!!.model = object : javax.swing.AbstractListModel<String>() {
            override fun getSize(): Int = condition.functionalLimitations.size
            override fun getElementAt(i: Int): String {
                return condition.functionalLimitations[i].name
            }
        }

        // Only the name is listed, not the image.
        picturesJList!!.model = object : javax.swing.AbstractListModel<String>() {
            override fun getSize(): Int = condition.pictures.size
            override fun getElementAt(i: Int): String {
                return condition.pictures[i].name
            }
        }

        jScrollPane10!!.setViewportView(bodyPartsJList)

        // jPanel2 is the left-hand column, holding description, standard of care, presentations,
        // red flags and body parts in that order. It mirrors jPanel1's structure.
        val jPanel2Layout = javax.swing.GroupLayout(jPanel2)
        jPanel2!!.layout = jPanel2Layout
        jPanel2Layout.setHorizontalGroup(jPanel2Layout
            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addComponent(jScrollPane3)
                    .addComponent(jScrollPane5)
                    .addComponent(jScrollPane7)
                    .addComponent(jScrollPane10))
                .addContainerGap()))
        jPanel2Layout.setVerticalGroup(jPanel2Layout
            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane5)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane10)
                .addContainerGap()))

        // The content pane has three rows: the name line at the top, then the two labelled
        // columns, then the button row.
        val layout = javax.swing.GroupLayout(contentPane)
        contentPane.layout = layout
        // Horizontally, the button row is trailing-aligned with a stretchable zero-minimum gap
        // before it, which pushes Back and then Create to the right edge. The name row ends in the
        // same kind of gap, so it hugs the left. The main row places the left labels, jPanel2, a
        // fixed 36-pixel gap, the trailing-aligned right labels and jPanel1. Both panels can grow
        // to the maximum, and a 16-pixel gap closes the right edge.
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout
                    .createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            layout
                                .createSequentialGroup()
                                .addGap(0, 0,
                                    Short.MAX_VALUE.toInt())
                                .addComponent(
                                    backButton)
                                .addPreferredGap(
                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(createButton))
                        .addGroup(layout
                            .createSequentialGroup()
                            .addComponent(
                                jLabel11)
                            .addPreferredGap(
                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(
                                conditionName)
                            .addGap(0, 0,
                                Short.MAX_VALUE.toInt()))
                        .addGroup(layout
                            .createSequentialGroup()
                            .addGroup(layout
                                .createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(
                                    jLabel1)
                                .addComponent(
                                    jLabel3)
                                .addComponent(
                                    jLabel5)
                                .addComponent(
                                    jLabel7)
                                .addComponent(
                                    jLabel9))
                            .addPreferredGap(
                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(
                                jPanel2,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE.toInt())
                            .addGap(36, 36, 36)
                            .addGroup(layout
                                .createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(
                                    jLabel2)
                                .addComponent(
                                    jLabel6)
                                .addComponent(
                                    jLabel8)
                                .addComponent(
                                    jLabel10)
                                .addComponent(
                                    jLabel4))
                            .addPreferredGap(
                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(
                                jPanel1,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE.toInt())))
                    .addGap(16, 16, 16)))
        // Vertically, the labels are not tied to the panes they name. They sit in their own
        // sequence of fixed gaps: 41 and 38 before the first pair, then 96, 106/109 and 115/116,
        // with a stretchable gap before the body parts and pictures labels and 77 at the end. Both
        // panels stretch alongside that stack. Changing a text area's rows therefore moves the
        // panes but not their labels.
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                layout
                    .createSequentialGroup()
                    .addGap(25, 25, 25)
                    .addGroup(layout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel11)
                        .addComponent(conditionName))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout
                            .createSequentialGroup()
                            .addGroup(layout
                                .createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout
                                    .createSequentialGroup()
                                    .addGap(
                                        41, 41,
                                        41)
                                    .addComponent(
                                        jLabel1))
                                .addGroup(layout
                                    .createSequentialGroup()
                                    .addGap(
                                        38, 38,
                                        38)
                                    .addComponent(
                                        jLabel2)))
                            .addGroup(layout
                                .createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout
                                    .createSequentialGroup()
                                    .addGap(
                                        96, 96,
                                        96)
                                    .addComponent(
                                        jLabel4))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                    layout
                                        .createSequentialGroup()
                                        .addPreferredGap(
                                            javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(
                                            jLabel3)))
                            .addGroup(layout
                                .createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout
                                    .createSequentialGroup()
                                    .addGap(
                                        106,
                                        106, 106)
                                    .addComponent(
                                        jLabel5))
                                .addGroup(layout
                                    .createSequentialGroup()
                                    .addGap(
                                        109,
                                        109, 109)
                                    .addComponent(
                                        jLabel6)))
                            .addGroup(layout
                                .createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout
                                    .createSequentialGroup()
                                    .addGap(
                                        115,
                                        115, 115)
                                    .addComponent(
                                        jLabel7)
                                    .addPreferredGap(
                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE.toInt())
                                    .addComponent(
                                        jLabel9))
                                .addGroup(layout
                                    .createSequentialGroup()
                                    .addGap(
                                        116,
                                        116, 116)
                                    .addComponent(
                                        jLabel8)
                                    .addPreferredGap(
                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE.toInt())
                                    .addComponent(
                                        jLabel10)))
                            .addGap(77,
                                77, 77))
                        .addComponent(
                            jPanel1,
                            javax.swing.GroupLayout.DEFAULT_SIZE,
                            javax.swing.GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE.toInt())
                        .addComponent(
                            jPanel2,
                            javax.swing.GroupLayout.DEFAULT_SIZE,
                            javax.swing.GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE.toInt()))
                    .addPreferredGap(
                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(
                        layout.createParallelGroup(
                            javax.swing.GroupLayout.Alignment.BASELINE).addComponent(
                            createButton).addComponent(
                            backButton))
                    .addContainerGap()))

        // pack() uses the 833x712 preferred size fixed in start(), which then lays out the
        // GroupLayouts inside that area.
        pack()
        // Prints the packed window size as [width, height]
        println(size.let { listOf(it.width, it.height) })
    }

}
