package veldania.randomTests

import java.awt.EventQueue
import java.awt.event.ActionEvent
import java.util.logging.Level
import java.util.logging.Logger
import javax.swing.GroupLayout
import javax.swing.JButton
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JScrollPane
import javax.swing.JTextPane
import javax.swing.LayoutStyle
import javax.swing.UnsupportedLookAndFeelException
import veldania.data.hasID.Condition
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary

/**
 * One page of a paged editor. Back and Next hand control to callbackPager and then hide this
 * frame. Nothing is built or shown until start() is called.
 */
class EditPresentationAssociationStrength(
    var condition: Condition,
    private val callbackPager: CallbackPager,
    val prompt: String ="Enter how strongly each presentation is associated with this condition from 1 through 10, where 1 is weakly associated, 3 is mediumly associated, and every point after that indicates a stronger association between the presentation and this condition. E.g. \"Wrist pain: 5\" indicates that wrist pain indicates a higher association with this condition by 2 points from the average level of association."
) : JFrame() {

    /**
     * These stay null until initComponents() runs from start(), and every !! below depends on that
     * order.
     */
    private var jButton1: JButton? = null
    private var jButton3: JButton? = null
    private var jLabel1: JLabel? = null
    private var jScrollPane1: JScrollPane? = null
    private var jTextPane1: JTextPane? = null

    /**
     * This method is called from [start] to
     * initialize the form.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initComponents() {
        jScrollPane1 = JScrollPane()
        jTextPane1 = JTextPane()
        jLabel1 = JLabel()
        jButton1 = JButton()
        jButton3 = JButton()
        defaultCloseOperation = ConditionMakerFunctionLibrary.mCloseOperation
        jScrollPane1!!.setViewportView(jTextPane1)
        jLabel1!!.setText(prompt)
        // one "name: " line per presentation, for the user to fill in the strength
        jTextPane1!!.text =
            condition.gradedPresentations.map { gp -> gp.presentation.name }.joinToString(separator = "\n") { it + ": " }
        jButton1!!.setText("Next >")
        // The entered strengths are stored, then nextPage() runs. Hiding is queued on the event
        // thread, so it happens only after this click has been fully handled.
        jButton1!!.addActionListener{
            writeStrengths()
            callbackPager.nextPage()
            EventQueue.invokeLater{
                        isVisible =false
            }
        }

        // Same order as Next: the strengths are stored, previousPage() runs, then the hide is queued.
        jButton3!!.addActionListener {writeStrengths()
        callbackPager.previousPage()     
        EventQueue.invokeLater{
                        isVisible =false
            }}
        jButton3!!.text =("< Back")
        // The zero-minimum flexible gap pushes Back and Next to the right edge. The label and
        // scroll pane stretch to the full width.
        val layout = GroupLayout(
            getContentPane()
        )
        getContentPane().layout = layout
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(
                        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane1)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE.toInt())
                                .addComponent(jButton3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton1))
                            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt()))
                    .addContainerGap()))
        // The text pane starts 268 pixels tall and takes any extra height. The two buttons share a
        // baseline.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE,
                    268, Short.MAX_VALUE.toInt())
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1).addComponent(jButton3))
                .addGap(6, 6, 6)))
        // Must follow the layout setup, because pack() sizes the frame from the preferred sizes
        // defined above.
        pack()
    }

    /**
     * Each presentation's strength is what follows "<name>:" up to the end of that line, looked up
     * in list order, so names holding newlines still find their own line. It becomes the graded
     * presentation's score if present. Left blank, the old score stays; a strength that is not a
     * whole number throws before the page is left.
     */
    private fun writeStrengths() {
        val text = jTextPane1!!.text
        var end = 0
        condition.gradedPresentations.forEach { graded ->
            val start = text.indexOf(graded.presentation.name + ":", end) + graded.presentation.name.length + 1
            end = text.indexOf('\n', start).takeIf { it >= 0 } ?: text.length
            text.substring(start, end).trim().takeIf { it.isNotEmpty() }?.let { graded.scoreIfPresent = it.toInt() }
        }
    }

    private fun jButton1ActionPerformed(evt: ActionEvent) {
    }

    /**
     * The look and feel is set before initComponents() so the new components pick it up. If no
     * installed look and feel is named "Windows", the default stays. Any failure is logged and the
     * form is still built and shown.
     */
    fun start() {
        /* Set the Windows look and feel */
        try {
            for (info in javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Windows" == info.name) {
                    javax.swing.UIManager.setLookAndFeel(info.className)
                    break
                }
            }
        } catch (ex: ClassNotFoundException) {
            Logger.getLogger(EditPresentationAssociationStrength::class.java.getName()).log(Level.SEVERE, null, ex)
        } catch (ex: InstantiationException) {
            Logger.getLogger(EditPresentationAssociationStrength::class.java.getName()).log(Level.SEVERE, null, ex)
        } catch (ex: IllegalAccessException) {
            Logger.getLogger(EditPresentationAssociationStrength::class.java.getName()).log(Level.SEVERE, null, ex)
        } catch (ex:UnsupportedLookAndFeelException) {
            Logger.getLogger(EditPresentationAssociationStrength::class.java.getName()).log(Level.SEVERE, null, ex)
        }
        /* Create and display the form */
        initComponents()
        // The frame is made visible on the event thread.
        EventQueue.invokeLater{
                        isVisible=true
            }
    }


}
