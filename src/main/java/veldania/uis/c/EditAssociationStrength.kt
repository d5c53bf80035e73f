/*
 * Builds a Swing form where the user scores each graded presentation or each graded differential
 * test of a condition on a -3 to 3 scale, then writes the scores back and pages on. The
 * isPresentation flag, derived from clazz, decides which list of the condition is read, which pair
 * of score fields fills the two score columns, and which list is written back. Call start first:
 * it runs initComponents, which creates every nullable widget field, and only then shows the frame
 * on the event thread. Next and Back commit any open edit, copy the table into the condition by
 * row index, tell the callbackPager, and dispose the frame.
 */
package veldania.uis.c

import java.awt.Dimension
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import javax.swing.JButton
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.UIManager
import javax.swing.UnsupportedLookAndFeelException
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import veldania.data.hasID.Condition
import veldania.data.hasID.GradedDifferentialTest
import veldania.data.hasID.GradedPresentation
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.stubs.PresentationStub
import veldania.data.interfaces.CallbackPager
import veldania.data.interfaces.MyClickable
import veldania.functionLibrary.ConditionMakerFunctionLibrary

/**
 * When no clazz is passed, PresentationStub's class is cast unchecked to KClass<T>, so the form
 * edits presentations; the prompt default can use clazz because Kotlin defaults may refer to
 * earlier parameters.
 */
@Suppress("UNCHECKED_CAST")
class EditAssociationStrength<T>(var condition: Condition,
                                 private val callbackPager: CallbackPager,
                                 private val clazz: KClass<T> = PresentationStub::class as KClass<T>,
                                 val prompt: String = "Enter how strongly each ${ConditionMakerFunctionLibrary.getAppropriateString(clazz).lowercase(Locale.getDefault())} is associated with this condition from -3 through 3, ranging from: \n" +
                                         "\"Highly correlated\" (3),\n" +
                                         "\"Somewhat correlated\" (2),\n" +
                                         "\"Slightly correlated\" (1),\n" +
                                         "\"No correlation\" (0),\n" +
                                         "\"Slightly uncorrelated\" (-1),\n" +
                                         "\"Somewhat uncorrelated\" (-2),\n" +
                                         "\"Highly uncorrelated\" (-3).") : MyClickable, JFrame() where T : HasID {
    /**
     * True for Presentation, PresentationStub or any subclass of either; every other clazz is
     * treated as differential tests, which drives the rows, the write-back and the title.
     */
    val isPresentation = clazz.isSubclassOf(Presentation::class) || clazz.isSubclassOf(PresentationStub::class)
    
    override var lockClicking = false
    
    /**
     * Builds the form and shows it on the event thread.
     */
    @Suppress("UNCHECKED_CAST")
    fun start() {
        // Set before initComponents because its final pack() sizes the frame to this preferred
        // size of 833 by 712.
        this.preferredSize = Dimension(833, 712)
        initComponents()
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName())
        // Showing and titling are queued on the event thread, so they happen after start returns.
        java.awt.EventQueue.invokeLater {
            this.isVisible = true
            this.title = "Score each ${if (isPresentation) "presentation" else "differential test"}"
        }
        
    }
    
    /**
     * Builds the score table, the prompt and the navigation buttons and lays them out.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initComponents() {
        
        jPanel1 = JPanel()
        jScrollPane1 = javax.swing.JScrollPane()
        (if (isPresentation) condition.gradedPresentations else condition.gradedDifferentialTests).map { therapyStub ->
            mutableListOf<Any>(therapyStub.name, if (!isPresentation) (therapyStub as GradedDifferentialTest).scoreIfPositive else (therapyStub as GradedPresentation).scoreIfPresent, if (!isPresentation) (therapyStub as GradedDifferentialTest).scoreIfNegative else (therapyStub as GradedPresentation).scoreIfAbsent)
        }.run {
            // run passes the built row list as this, so the model receives one row per list entry
            // in list order, which writeResultsToObjects relies on.
            val model = TherapyTableModel(clazz, this)
            jTable1 = javax.swing.JTable(model)
        }
        // Registered for the boxed Integer class, so it only applies to columns the model reports
        // as Integer; the -3 and 3 arguments match the prompt's scale.
        jTable1!!.setDefaultEditor(Int::class.javaObjectType, IntegerEditor(-3, 3))
        jTable1!!.rowHeight = 25
        jTable1!!.fillsViewportHeight = true
        jButton1 = JButton()
        jButton2 = JButton()
        jScrollPane5 = javax.swing.JScrollPane()
        jTextArea5 = javax.swing.JTextArea()
        
        // The close behaviour is shared through the function library rather than fixed here.
        defaultCloseOperation = ConditionMakerFunctionLibrary.mCloseOperation
        
        jScrollPane1!!.setViewportView(jTable1)
        
        val jPanel1Layout = javax.swing.GroupLayout(jPanel1)
        jPanel1!!.layout = jPanel1Layout
        // The table's scroll pane may shrink to zero width and grow without limit, filling the
        // panel sideways.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE.toInt())
        )
        // Vertically the table prefers 500 pixels but can also stretch to fill the space.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE.toInt())
        )
        
        // The prompt is shown read-only above the table, as configured further down.
        jTextArea5!!.text = prompt
        
        // Scores are saved before paging so the next page sees them, and the frame is disposed
        // only after the pager has been told. A typed score is committed first; one the editor
        // rejects keeps the page open.
        jButton1!!.addActionListener(java.awt.event.ActionListener { evt -> lockClicking(jButton1!!) {
            if (jTable1!!.cellEditor?.stopCellEditing() == false) return@lockClicking
            writeResultsToObjects()
            callbackPager.nextPage()
            dispose()
            isVisible = false
        } })
        
        // Mirrors the Next handler, including the commit check, but moves to the previous page.
        jButton2!!.addActionListener(java.awt.event.ActionListener { evt -> lockClicking(jButton2!!) {
            if (jTable1!!.cellEditor?.stopCellEditing() == false) return@lockClicking
            writeResultsToObjects()
            callbackPager.previousPage()
            dispose()
            isVisible = false
        } })
        
        
        
        
        jButton1!!.text = "Next >"
        
        jButton2!!.text = "< Back"
        
        jTextArea5!!.isEditable = false
        // Taking the button background and dropping the border and focus makes the text area read
        // like a label.
        jTextArea5!!.background = javax.swing.UIManager.getDefaults().getColor("Button.background")
        jTextArea5!!.columns = 20
        jTextArea5!!.font = java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14) // NOI18N
        jTextArea5!!.lineWrap = true
        jTextArea5!!.rows = 5
        jTextArea5!!.wrapStyleWord = true
        jTextArea5!!.border = null
        jTextArea5!!.cursor = java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR)
        jTextArea5!!.isFocusable = false
        jScrollPane5!!.setViewportView(jTextArea5)
        
        // The prompt sits on top, the table panel fills the middle, and the buttons sit
        // bottom-right, with Back left of Next.
        val layout = javax.swing.GroupLayout(this.contentPane)
        this.contentPane.layout = layout
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addGap(0, 500, Short.MAX_VALUE.toInt())
                            .addComponent(jButton2)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jButton1))
                        .addComponent(jScrollPane5, javax.swing.GroupLayout.DEFAULT_SIZE, 385, Short.MAX_VALUE.toInt()))
                    .addContainerGap())
        )
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jButton1)
                        .addComponent(jButton2))
                    .addContainerGap())
        )
        
        // Lays out the frame at the preferred size set in start before initComponents was called.
        pack()
    }
    
    /**
     * Reads columns 1 and 2 from the model, not the view, for row i and stores them into entry i
     * of the same list chosen at construction; for example row 0 holding 3 and -2 sets the first
     * presentation's scoreIfPresent to 3 and scoreIfAbsent to -2. Each cell must hold an Int, or
     * the cast throws and nothing after that row is written.
     */
    private fun writeResultsToObjects() {
        if (!isPresentation)
            condition.gradedDifferentialTests.forEachIndexed { index, therapy ->
                therapy.scoreIfPositive = jTable1!!.model.getValueAt(index, 1) as Int
                // The list is iterated, not the table, so the row count must equal the list size
                // for the indexes to line up.
                therapy.scoreIfNegative = jTable1!!.model.getValueAt(index, 2) as Int
            }
        else condition.gradedPresentations.forEachIndexed { index, presentation ->
            presentation.scoreIfPresent = jTable1!!.model.getValueAt(index, 1) as Int
            presentation.scoreIfAbsent = jTable1!!.model.getValueAt(index, 2) as Int
        }
    }
    
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            try {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())
            } catch (ex: ClassNotFoundException) {
                Logger.getLogger(EditAssociationStrength::class.java.name).log(Level.SEVERE, null, ex)
            } catch (ex: InstantiationException) {
                Logger.getLogger(EditAssociationStrength::class.java.name).log(Level.SEVERE, null, ex)
            } catch (ex: IllegalAccessException) {
                Logger.getLogger(EditAssociationStrength::class.java.name).log(Level.SEVERE, null, ex)
            } catch (ex: UnsupportedLookAndFeelException) {
                Logger.getLogger(EditAssociationStrength::class.java.name).log(Level.SEVERE, null, ex)
            }
            
        }
    }
    
    /**
     * These stay null until initComponents runs, so each !! use assumes start has already been
     * called.
     */
    private var jButton1: JButton? = null
    private var jButton2: JButton? = null
    private var jPanel1: JPanel? = null
    private var jScrollPane1: javax.swing.JScrollPane? = null
    private var jScrollPane5: javax.swing.JScrollPane? = null
    private var jTable1: javax.swing.JTable? = null
    private var jTextArea5: javax.swing.JTextArea? = null
}
