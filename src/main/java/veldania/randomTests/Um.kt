/*
 * Builds and shows a Swing window holding a 20-column, 5-row text area inside a scroll pane. The
 * constructor calls initComponents, which sets up the text area, places the scroll pane with
 * GroupLayout gaps and packs the frame. The companion main first tries to switch to the Nimbus
 * look and feel, logging any failure, then creates and shows the frame on the event dispatch
 * thread.
 */
package veldania.randomTests

import java.util.logging.Level
import java.util.logging.Logger

import javax.swing.GroupLayout
import javax.swing.JFrame
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.UIManager
import javax.swing.UnsupportedLookAndFeelException

import java.awt.EventQueue

import veldania.functionLibrary.ConditionMakerFunctionLibrary

class Um : JFrame() {
    private var jScrollPane1: JScrollPane? = null
    private var jTextArea1: JTextArea? = null

    /**
     * Creates a new form “Um”.
     */
    init {
        initComponents()
    }

    private fun initComponents() {
        jScrollPane1 = JScrollPane()
        jTextArea1 = JTextArea()
        // The close operation is read from ConditionMakerFunctionLibrary.
        defaultCloseOperation = ConditionMakerFunctionLibrary.mCloseOperation
        jTextArea1!!.columns = 20
        jTextArea1!!.rows = 5
        jScrollPane1!!.setViewportView(jTextArea1)
        val layout = GroupLayout(contentPane)
        contentPane.layout = layout
        // Horizontally, the scroll pane sits between fixed 120 and 114 pixel gaps, with the group
        // aligned trailing.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(120, 120, 120)
                        .addComponent(jScrollPane1)
                        .addGap(114, 114, 114)
                )
        )
        // Vertically, a 68-pixel top gap precedes the scroll pane, which may stretch up to
        // Short.MAX_VALUE, followed by a container gap with preferred and maximum size 136.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    layout.createSequentialGroup()
                        .addGap(68, 68, 68)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE.toInt())
                        .addContainerGap(136, 136)
                )
        )
        // pack sizes the frame from these layout groups, so it must come after both groups are
        // set.
        pack()
    }

    companion object {
        /**
         * @param args the command line arguments
         */
        @JvmStatic
        fun main(args: Array<String>) {
            try {
                val infos = UIManager.getInstalledLookAndFeels()
                for (info in infos) {
                    // Stops at the first installed look and feel named Nimbus; if none matches,
                    // the default stays in place.
                    if ("Nimbus" == info.name) {
                        UIManager.setLookAndFeel(info.className)
                        break
                    }
                }
            } catch (ex: ClassNotFoundException) {
                // Each of these failures is logged, and startup then goes on with the current look
                // and feel.
                Logger.getLogger(Um::class.java.name).log(Level.SEVERE, null, ex)
            } catch (ex: InstantiationException) {
                Logger.getLogger(Um::class.java.name).log(Level.SEVERE, null, ex)
            } catch (ex: IllegalAccessException) {
                Logger.getLogger(Um::class.java.name).log(Level.SEVERE, null, ex)
            } catch (ex: UnsupportedLookAndFeelException) {
                Logger.getLogger(Um::class.java.name).log(Level.SEVERE, null, ex)
            }
            /* Create and display the form */
            EventQueue.invokeLater { Um().isVisible = true }
        }
    }
}
