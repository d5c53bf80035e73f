/*
 * Builds a Swing window that collects a condition name and four blocks of free text under a bold,
 * read-only notice, with a Next button at the bottom right. The constructor creates and lays out
 * every component through initComponents, which must run before any component field is used, since
 * all of them start null. The companion main picks the Nimbus look and feel if it is installed,
 * logs any failure to do so, and then opens the window on the event dispatch thread. This class
 * never reads the entered text back.
 */
package veldania.uis.a

import java.awt.Cursor
import java.awt.Dimension
import java.awt.EventQueue
import java.awt.Font
import java.awt.event.ActionEvent
import java.util.logging.Level
import java.util.logging.Logger

import javax.swing.GroupLayout
import javax.swing.JButton
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.JTextField
import javax.swing.LayoutStyle
import javax.swing.UIManager
import javax.swing.UnsupportedLookAndFeelException

import veldania.functionLibrary.ConditionMakerFunctionLibrary

class AAANameAndDescriptionAndStandardOfCarePage : JFrame (){
    /**
     * Creates new form AAANameAndDescriptionAndStandardOfCarePage
     */
    init{
        // Runs during construction, so every component field is non-null by the time the caller
        // receives the frame.
        initComponents()
    }
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private fun initComponents() {

        // All components are created first because later steps, such as setViewportView and the
        // layout groups, refer to several of them at once.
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
        jTextArea5 = JTextArea()
        jScrollPane8 = JScrollPane()
        jTextArea4 = JTextArea()
        jLabel12 = JLabel()

        // The close behaviour is taken from a shared value in ConditionMakerFunctionLibrary, so it
        // is changed there, not here.
        defaultCloseOperation = ConditionMakerFunctionLibrary.mCloseOperation

        jLabel1!!.text = "Condition name:"

        jTextField2!!.addActionListener { evt ->
            jTextField2ActionPerformed(
                evt
            )
        }

        // Labels are tied to inputs only by the vertical layout below: Precautions sits beside
        // jScrollPane3, Standard of care beside jScrollPane2, Description beside jScrollPane1 and
        // Related conditions beside jScrollPane8.
        jLabel2!!.text = "Precautions:"

        // Columns and rows only set the preferred size of each area; lineWrap keeps long lines
        // within the visible width, so text scrolls vertically rather than sideways.
        jTextArea1!!.columns = 20
        // The same font is used for all four input areas.
        jTextArea1!!.font = Font("Tahoma", Font.PLAIN, 11) // NOI18N
        jTextArea1!!.lineWrap = true
        jTextArea1!!.rows = 5
        jScrollPane1!!.setViewportView(jTextArea1)

        jButton1!!.text = "Next >"

        jTextArea2!!.columns = 20
        jTextArea2!!.font = Font("Tahoma", Font.PLAIN, 11) // NOI18N
        jTextArea2!!.lineWrap = true
        jTextArea2!!.rows = 5
        jScrollPane2!!.setViewportView(jTextArea2)

        jLabel3!!.text = "Standard of care:"

        jTextArea3!!.columns = 20
        jTextArea3!!.font = Font("Tahoma", Font.PLAIN, 11) // NOI18N
        jTextArea3!!.lineWrap = true
        jTextArea3!!.rows = 5
        jScrollPane3!!.setViewportView(jTextArea3)

        jLabel4!!.text = "Description:"

        // These settings make the notice look like a label: it cannot be edited or focused, has no
        // border, and takes the button background colour.
        jTextArea5!!.isEditable = false
        // The colour is read from the look and feel active at construction, so main sets Nimbus
        // before creating the frame for this colour to match the rest of the window.
        jTextArea5!!.background = UIManager.getDefaults().getColor("Button.background")
        jTextArea5!!.columns = 20
        jTextArea5!!.font = Font("Tahoma", Font.BOLD, 18) // NOI18N
        jTextArea5!!.lineWrap = true
        jTextArea5!!.rows = 5
        jTextArea5!!.text = "Note: text stored in this program's text-boxes will not be saved in the event that the program is closed. Therefore, please write the information in a seperate word processor and copy the text into this program once you are ready to create the entry in the database."
        jTextArea5!!.wrapStyleWord = true
        jTextArea5!!.border = null
        jTextArea5!!.cursor = Cursor(
            Cursor.TEXT_CURSOR
        )
        jTextArea5!!.isFocusable = false
        // The fixed 800 by 800 preferred size becomes the scroll pane's preferred size (plus its
        // insets), and the vertical group below holds the notice at that height.
        jTextArea5!!.preferredSize = Dimension(800, 800)
        jScrollPane5!!.setViewportView(jTextArea5)

        jTextArea4!!.columns = 20
        jTextArea4!!.font = Font("Tahoma", Font.PLAIN, 11) // NOI18N
        jTextArea4!!.lineWrap = true
        jTextArea4!!.rows = 5
        jScrollPane8!!.setViewportView(jTextArea4)

        jLabel12!!.text = "Related conditions:"

        // GroupLayout must be built for the same container it is installed on, and every component
        // added below must appear in both the horizontal and the vertical group.
        val layout = GroupLayout(contentPane)
        contentPane.layout = layout
        // Horizontally there is one column between the container gaps: the button, pushed right by
        // a gap that can stretch up to Short.MAX_VALUE; the notice, preferring 777 pixels and able
        // to widen; and the five labels, followed after a fixed 16 pixel gap by the five inputs,
        // which therefore all start at the same x.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(
                                    layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE.toInt())
                                        .addComponent(jButton1)
                                )
                                .addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 777, Short.MAX_VALUE.toInt())
                                .addGroup(
                                    layout.createSequentialGroup()
                                        .addGroup(
                                            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jLabel1)
                                                .addComponent(jLabel3)
                                                .addComponent(jLabel4)
                                                .addComponent(jLabel2)
                                                .addComponent(jLabel12)
                                        )
                                        .addGap(16, 16, 16)
                                        .addGroup(
                                            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jScrollPane8)
                                                .addComponent(jScrollPane3, GroupLayout.Alignment.TRAILING)
                                                .addComponent(jScrollPane2)
                                                .addComponent(jTextField2)
                                                .addComponent(jScrollPane1)
                                        )
                                )
                        )
                        .addContainerGap()
                )
        )
        // Vertically the order is notice, name row, four input rows, then the button. The notice
        // is held at its preferred height, while each input prefers 98 pixels (100 for the last)
        // and may grow to Short.MAX_VALUE, so extra window height goes to them; the four together
        // prefer 98 + 98 + 98 + 100 = 394 pixels before gaps. Each label is pushed down beside its
        // input by a fixed gap of 44, 31, 30 or 30 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(
                            layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel1)
                                .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        )
                        .addGroup(
                            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(
                                    layout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE.toInt())
                                )
                                .addGroup(
                                    layout.createSequentialGroup()
                                        .addGap(44, 44, 44)
                                        .addComponent(jLabel4)
                                )
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE.toInt())
                                .addGroup(
                                    layout.createSequentialGroup()
                                        .addGap(31, 31, 31)
                                        .addComponent(jLabel2)
                                )
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE.toInt())
                                .addGroup(
                                    layout.createSequentialGroup()
                                        .addGap(30, 30, 30)
                                        .addComponent(jLabel3)
                                )
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane8, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE.toInt())
                                .addGroup(
                                    layout.createSequentialGroup()
                                        .addGap(30, 30, 30)
                                        .addComponent(jLabel12)
                                )
                        )
                        .addGap(18, 18, 18)
                        .addComponent(jButton1)
                        .addContainerGap()
                )
        )

        // pack sizes the frame to the layout's preferred sizes, so it must come after both groups
        // are set; calling it earlier would size an empty frame.
        pack()
    }

    private fun jTextField2ActionPerformed(
        evt: ActionEvent
    ) {
        // TODO add your handling code here:
    }

    companion object {
        /**
         * @param args the command line arguments
         */
        @JvmStatic
        fun main(args: Array<String>) {

            // The look and feel is set before any component exists so the frame is built with
            // Nimbus; if Nimbus is not installed, the loop ends without a match and the default
            // stays.
            try {
                for (info in UIManager.getInstalledLookAndFeels()) {
                    if ("Nimbus" == info.name) {
                        UIManager.setLookAndFeel(info.className)
                        break
                    }
                }
            } catch (ex: ClassNotFoundException) {
                // Each failure is only logged; main then goes on to open the window with whatever
                // look and feel is current.
                Logger.getLogger(
                    AAANameAndDescriptionAndStandardOfCarePage::class.java.name
                ).log(Level.SEVERE, null, ex)
            } catch (ex: InstantiationException) {
                Logger.getLogger(
                    AAANameAndDescriptionAndStandardOfCarePage::class.java.name
                ).log(Level.SEVERE, null, ex)
            } catch (ex: IllegalAccessException) {
                Logger.getLogger(
                    AAANameAndDescriptionAndStandardOfCarePage::class.java.name
                ).log(Level.SEVERE, null, ex)
            } catch (ex: UnsupportedLookAndFeelException) {
                Logger.getLogger(
                    AAANameAndDescriptionAndStandardOfCarePage::class.java.name
                ).log(Level.SEVERE, null, ex)
            }

            /* Create and display the form */
            EventQueue.invokeLater {
                // invokeLater queues this block on the event dispatch thread, so the frame is
                // created and shown there instead of on the main thread.
                AAANameAndDescriptionAndStandardOfCarePage().isVisible =
                    true
            }
        }
    }

    // Variables declaration
    private var jButton1: JButton? = null

    /**
     * Every component field is nullable and stays null until initComponents assigns it; the !!
     * dereferences there depend on the assignments at its top running before any configuration.
     */
    private var jLabel1: JLabel? = null

    private var jLabel12: JLabel? = null

    private var jLabel2: JLabel? = null

    private var jLabel3: JLabel? = null

    private var jLabel4: JLabel? = null

    private var jScrollPane1: JScrollPane? = null

    private var jScrollPane2: JScrollPane? = null

    private var jScrollPane3: JScrollPane? = null

    private var jScrollPane5: JScrollPane? = null

    private var jScrollPane8: JScrollPane? = null

    /**
     * jTextArea1 through jTextArea4 are the editable inputs shown in jScrollPane1, 2, 3 and 8;
     * jTextArea5 is the read-only notice in jScrollPane5.
     */
    private var jTextArea1: JTextArea? = null

    private var jTextArea2: JTextArea? = null

    private var jTextArea3: JTextArea? = null

    private var jTextArea4: JTextArea? = null

    private var jTextArea5: JTextArea? = null

    private var jTextField2: JTextField? = null
    // End of variables declaration
}
