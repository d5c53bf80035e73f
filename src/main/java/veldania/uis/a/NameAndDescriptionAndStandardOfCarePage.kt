/*
 * Shows a Swing window for editing five text fields of a Condition: name, description,
 * precautions, standard of care and related conditions. Callers must call start(), which fixes the
 * frame size, builds every widget through initComponents and then shows the window on the event
 * queue. initComponents copies the condition's current values into the widgets, so the form opens
 * prefilled. Pressing Next hands control to the CallbackPager, closes the frame and writes the
 * widget text back into the same Condition object, which is the state this page shares with the
 * pager.
 */
package veldania.uis.a

import java.awt.Cursor
import java.awt.Dimension
import java.awt.EventQueue
import java.awt.Font
import java.awt.event.ActionEvent

import javax.swing.GroupLayout
import javax.swing.GroupLayout.Alignment.BASELINE
import javax.swing.GroupLayout.Alignment.LEADING
import javax.swing.GroupLayout.Alignment.TRAILING
import javax.swing.GroupLayout.DEFAULT_SIZE
import javax.swing.GroupLayout.PREFERRED_SIZE
import javax.swing.JButton
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.JTextField
import javax.swing.LayoutStyle.ComponentPlacement.RELATED
import javax.swing.UIManager

import veldania.data.hasID.Condition
import veldania.data.interfaces.CallbackPager
import veldania.data.interfaces.MyClickable
import veldania.functionLibrary.ConditionMakerFunctionLibrary

/**
 * The condition passed in is edited in place, so any holder of the same reference sees the new
 * values once Next has been pressed.
 */
class NameAndDescriptionAndStandardOfCarePage(
        var condition: Condition,
        private val callbackPager: CallbackPager
) : JFrame(), MyClickable {
    /**
     * Required by MyClickable and starts false; the Next handler runs its work through the
     * interface's lockClicking(jButton1) call.
     */
    override var lockClicking = false

    /**
     * Every widget is lateinit and first assigned in initComponents, so touching any of them
     * before start() has run throws UninitializedPropertyAccessException.
     */
    private lateinit var jButton1: javax.swing.JButton
    private lateinit var jLabel1: javax.swing.JLabel
    private lateinit var jLabel12: javax.swing.JLabel
    private lateinit var jLabel2: javax.swing.JLabel
    private lateinit var jLabel3: javax.swing.JLabel
    private lateinit var jLabel4: javax.swing.JLabel
    private lateinit var jScrollPane1: javax.swing.JScrollPane
    private lateinit var jScrollPane2: javax.swing.JScrollPane
    private lateinit var jScrollPane3: javax.swing.JScrollPane
    private lateinit var jScrollPane5: javax.swing.JScrollPane
    private lateinit var jScrollPane8: javax.swing.JScrollPane
    private lateinit var jTextArea1: JTextArea
    private lateinit var jTextArea2: JTextArea
    private lateinit var jTextArea3: JTextArea
    private lateinit var jTextArea4: JTextArea
    private lateinit var jTextArea5: javax.swing.JTextArea
    private lateinit var jTextField2: JTextField

    /**
     * Creates and wires the widgets, lays them out with GroupLayout and calls pack(); it must run
     * once, before the frame is shown.
     */
    private fun initComponents() {
        jLabel1 = JLabel()
        jTextField2 = JTextField()
        jLabel2 = JLabel()
        jScrollPane1 = JScrollPane()
        jTextArea1 = JTextArea()
        jButton1 = JButton()
        jScrollPane2 = JScrollPane()
        jTextArea2 = JTextArea()
        jLabel3 = JLabel()
        jScrollPane3 = JScrollPane()
        jTextArea3 = JTextArea()
        jLabel4 = JLabel()
        jScrollPane5 = JScrollPane()
        jTextArea5 = javax.swing.JTextArea()
        jScrollPane8 = JScrollPane()
        jTextArea4 = JTextArea()
        jLabel12 = JLabel()

        defaultCloseOperation = ConditionMakerFunctionLibrary.mCloseOperation

        jLabel1.text = "Condition name:" // NOI18N

        jTextField2.addActionListener { evt -> jTextField2ActionPerformed(evt) }

        // Although it is set up next to jTextArea1, the layout pairs this label with jScrollPane3,
        // which holds jTextArea3 and so the precautions text; jTextArea1 is labelled by jLabel4,
        // Description.
        jLabel2.text = "Precautions:" // NOI18N

        jTextArea1.columns = 20
        jTextArea1.font = Font("Tahoma", Font.PLAIN, 11) // NOI18N
        jTextArea1.lineWrap = true
        jTextArea1.rows = 5
        jScrollPane1.setViewportView(jTextArea1)

        jButton1.text = "Next >" // NOI18N

        // Loads the condition into the form. The mapping is jTextArea1 to description, jTextArea3
        // to precautions, jTextArea2 to standard of care and jTextArea4 to related conditions,
        // matching the labels the layout places beside each area.
        jTextField2.text = condition.name
        jTextArea1.text = condition.description
        jTextArea3.text = condition.precautions
        jTextArea2.text = condition.standardOfCare
        jTextArea4.text = condition.relatedConditions

        // Inside lockClicking, the handler asks the pager for the next page, disposes and hides
        // this frame, then copies all five widgets' text back into condition; an empty field
        // stores an empty string.
        jButton1.addActionListener {
            lockClicking(jButton1) {
                callbackPager.nextPage()
                dispose()
                isVisible = false

                condition.name = jTextField2.text
                condition.description = jTextArea1.text
                condition.precautions = jTextArea3.text
                condition.standardOfCare = jTextArea2.text
                condition.relatedConditions = jTextArea4.text
            }
        }

        jTextArea2.columns = 20
        jTextArea2.font = Font("Tahoma", Font.PLAIN, 11) // NOI18N
        jTextArea2.lineWrap = true
        jTextArea2.rows = 5
        jScrollPane2.setViewportView(jTextArea2)

        jLabel3.text = "Standard of care:" // NOI18N

        jTextArea3.columns = 20
        jTextArea3.font = Font("Tahoma", Font.PLAIN, 11) // NOI18N
        jTextArea3.lineWrap = true
        jTextArea3.rows = 5
        jScrollPane3.setViewportView(jTextArea3)

        jLabel4.text = "Description:" // NOI18N

        // jTextArea5 is a fixed notice, not an input. It is read-only, unfocusable and borderless,
        // and uses the look-and-feel's button background so it blends into the window;
        // wrapStyleWord breaks its long text at word boundaries.
        jTextArea5.isEditable = false
        jTextArea5.background = UIManager.getDefaults().getColor("Button.background")
        jTextArea5.columns = 20
        jTextArea5.font = Font("Tahoma", Font.BOLD, 18) // NOI18N
        jTextArea5.lineWrap = true
        jTextArea5.rows = 5
        jTextArea5.text = "Note: text stored in this program's text-boxes will not be saved in the event that the program is closed. Therefore, please write the information in a seperate word processor and copy the text into this program once you are ready to create the entry in the database."
        jTextArea5.wrapStyleWord = true
        jTextArea5.border = null
        jTextArea5.cursor = Cursor(Cursor.TEXT_CURSOR)
        jTextArea5.isFocusable = false
        jScrollPane5.setViewportView(jTextArea5)

        jTextArea4.columns = 20
        jTextArea4.font = Font("Tahoma", Font.PLAIN, 11) // NOI18N
        jTextArea4.lineWrap = true
        jTextArea4.rows = 5
        jScrollPane8.setViewportView(jTextArea4)

        jLabel12.text = "Related conditions:" // NOI18N

        // Horizontally there is a label column, a 16-pixel gap and a field column, with the notice
        // spanning both at a preferred width of 777. The stretchable gap from 0 to Short.MAX_VALUE
        // pushes the Next button to the right edge. Kotlin's Short.MAX_VALUE is a Short, so
        // toInt() is needed for GroupLayout's Int parameters.
        val layout = GroupLayout(contentPane)
        contentPane.layout = layout
        layout.setHorizontalGroup(
            layout.createParallelGroup(LEADING)
                .addGroup(
                    layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            layout.createParallelGroup(LEADING)
                                .addGroup(layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE.toInt())
                                .addComponent(jButton1))
                                .addComponent(jScrollPane5, DEFAULT_SIZE, 777, Short.MAX_VALUE.toInt())
                                .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(LEADING)
                                .addComponent(jLabel1)
                                .addComponent(jLabel3)
                                .addComponent(jLabel4)
                                .addComponent(jLabel2)
                                .addComponent(jLabel12))
                                .addGap(16, 16, 16)
                                .addGroup(layout.createParallelGroup(LEADING)
                                .addComponent(jScrollPane8)
                                .addComponent(jScrollPane3, TRAILING)
                                .addComponent(jScrollPane2)
                                .addComponent(jTextField2)
                                .addComponent(jScrollPane1))))
                        .addContainerGap()
                )
        )
        // Vertically the notice keeps its preferred height. Each text area prefers 98 pixels (100
        // for related conditions) and can stretch without limit. Each label sits in a parallel
        // group behind a fixed gap of 44, 31, 30 or 30 pixels, so it is shifted that far down
        // within the row of the area beside it.
        layout.setVerticalGroup(
            layout.createParallelGroup(LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane5, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(BASELINE)
                .addComponent(jLabel1)
                .addComponent(jTextField2, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(LEADING)
                .addGroup(layout.createSequentialGroup()
                .addPreferredGap(RELATED)
                .addComponent(jScrollPane1, DEFAULT_SIZE, 98, Short.MAX_VALUE.toInt()))
                .addGroup(layout.createSequentialGroup()
                .addGap(44, 44, 44)
                .addComponent(jLabel4)))
                .addPreferredGap(RELATED)
                .addGroup(layout.createParallelGroup(LEADING)
                .addComponent(jScrollPane3, DEFAULT_SIZE, 98, Short.MAX_VALUE.toInt())
                .addGroup(layout.createSequentialGroup()
                .addGap(31, 31, 31)
                .addComponent(jLabel2)))
                .addPreferredGap(RELATED)
                .addGroup(layout.createParallelGroup(LEADING)
                .addComponent(jScrollPane2, DEFAULT_SIZE, 98, Short.MAX_VALUE.toInt())
                .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addComponent(jLabel3)))
                .addPreferredGap(RELATED)
                .addGroup(layout.createParallelGroup(LEADING)
                .addComponent(jScrollPane8, DEFAULT_SIZE, 100, Short.MAX_VALUE.toInt())
                .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addComponent(jLabel12)))
                .addGap(18, 18, 18)
                .addComponent(jButton1)
                .addContainerGap())
        )

        // pack() sizes the frame from its preferred size, which start() has already set to 833 by
        // 712, so the window opens at that size.
        pack()
    }

    private fun userEnteredInput(it: String) = it != "" && !it.startsWith("~~~")

    private fun jTextField2ActionPerformed(evt: ActionEvent) {}

    private fun jCheckBox1ActionPerformed(evt: ActionEvent) {}

    private fun jTextField1ActionPerformed(evt: ActionEvent) {}

    private fun jTextField3ActionPerformed(evt: ActionEvent) {}

    private fun jCheckBox2ActionPerformed(evt: ActionEvent) {}

    /**
     * The preferred size is set before initComponents because the pack() at its end reads it.
     * Visibility and title are then applied later on the AWT event queue.
     */
    fun start() {
        preferredSize = Dimension(833, 712)
        initComponents()
        EventQueue.invokeLater {
            isVisible = true
            title = "Create new condition"
        }
    }
}
