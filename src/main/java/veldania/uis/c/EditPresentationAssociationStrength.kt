/*
 * A Swing frame that lists a condition's graded presentations, or its graded differential tests
 * when clazz is not Presentation, one name per line ending in ": ", so the user can type a score
 * after each. clazz picks both the list and the default prompt shown above it. start() must be
 * called first: it sets the look and feel, builds the components in initComponents and then shows
 * the frame. The Next and Back buttons hand control to callbackPager and then hide the frame, and
 * lockClicking lets only the first click of either button take effect.
 */
package veldania.uis.c

import java.awt.EventQueue
import javax.swing.JButton
import javax.swing.JFrame
import javax.swing.UIManager
import kotlin.reflect.KClass
import veldania.data.hasID.Condition
import veldania.data.hasID.GradedDifferentialTest
import veldania.data.hasID.GradedPresentation
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary

class EditPresentationAssociationStrength<T : HasID>(
    var condition: Condition,
    private val callbackPager: CallbackPager,
    private val clazz: KClass<T> = Presentation::class as KClass<T>,
    val prompt: String = if (clazz == Presentation::class) "Enter how strongly each presentation is associated with this condition from 1 through 10, where 1 is weakly associated, 3 is mediumly associated, and every point after that indicates a stronger association between the presentation and this condition. Put a minus sign (\"-\") before the number to indicate a negative correlation with the presentation and this condition (i.e. if the patient is displaying this presentation, there is a higher chance that they do **not** have this condition). E.g. \"Wrist pain: 5\" indicates that wrist pain indicates a higher association with this condition by 2 points from the average level of association."
    else "Enter how strongly each differential test is associated with this condition from 1 through 10, where 1 is weakly associated, 3 is mediumly associated, and every point after that indicates a stronger association between the differential test and this condition. Indicate whether the association is through a negative result of the differential test by entering \"x\" after the colon, or \"o\" for a positive result, followed by a comma and the score.  Put a minus sign (\"-\") before the number to indicate a negative correlation with the presentation and this condition (i.e. if the patient is displaying this presentation, it is less likely that they have this condition). E.g. \"Slump test: x,-5\" indicates that a negative result from the Slump test indicates a lower association with this condition by 2 points from the average level of negative association.",
) : JFrame() {
    // Each line reads "<name>: <x|o>,<score>"
    fun parseDifferentialTestScores(string: String) {
        val scores = ArrayList<Pair<Boolean, Int>>()
        for(line in string.split("\n")) {
            // indexOf returns -1 when ": " is absent, so the substring then starts at index 1 and
            // drops just the first character; "Slump test: x,-5" gives "x,-5". On an empty input
            // the single empty line makes substring(1) throw StringIndexOutOfBoundsException.
            val answer = line.substring(line.indexOf(": ") + 2)
            // The regex must match the whole answer, so "x,-5" passes but "x, 5" or a trailing
            // space fails.
            if(!"[xo],-?\\d+".toRegex().matches(answer))
                // The first bad line stops parsing with a java.lang.Error, so lines after it are
                // never checked.
                throw Error("Invalid input")
            // "o" marks a positive result and maps to true; "x,-5" becomes (false, -5). A digit
            // run too long for Int makes toInt throw NumberFormatException.
            scores.add(answer.contains("o") to answer.substring(answer.indexOf(",") + 1).toInt())
        }
    }

    // These fields are assigned only in initComponents, so reading them before start() runs throws
    // UninitializedPropertyAccessException.
    private lateinit var jButton1: javax.swing.JButton
    private lateinit var jButton3: javax.swing.JButton
    private lateinit var jScrollPane1: javax.swing.JScrollPane
    private lateinit var jScrollPane5: javax.swing.JScrollPane
    private lateinit var jTextArea5: javax.swing.JTextArea
    private lateinit var jTextPane1: javax.swing.JTextPane

    // Once either button sets this, neither button acts again in this frame, because nothing shown
    // here resets it.
    var lockClicking = false

    private fun initComponents() {

        jScrollPane1 = javax.swing.JScrollPane()
        jTextPane1 = javax.swing.JTextPane()
        jButton1 = javax.swing.JButton()
        jButton3 = JButton()
        jScrollPane5 = javax.swing.JScrollPane()
        jTextArea5 = javax.swing.JTextArea()

        defaultCloseOperation = ConditionMakerFunctionLibrary.mCloseOperation


        jScrollPane1.setViewportView(jTextPane1)

        jTextArea5.text = prompt

        // The casts depend on clazz matching the list chosen just above. For presentations "Wrist
        // pain" and "Knee pain" the text becomes "Wrist pain: " and "Knee pain: " on two lines. An
        // empty list gives empty text.
        jTextPane1.text =
            (if (clazz == Presentation::class) condition.gradedPresentations else condition.gradedDifferentialTests).map {
                if (clazz == Presentation::class)
                    (it as GradedPresentation).presentation.name
                else
                    (it as GradedDifferentialTest).differentialTest.name
            }.joinToString("\n") { "$it: " }

        jButton1.text = "Next >"
        jButton1.addActionListener {
            if (!lockClicking) {
                lockClicking = true
                // The pager call runs at once on the click, and hiding this frame is queued on the
                // event thread to run after it.
                callbackPager.nextPage()
                EventQueue.invokeLater { isVisible = false }
            }
        }

        jButton3.addActionListener {
            if (!lockClicking) {
                lockClicking = true
                // This mirrors Next but calls previousPage, with the same lock and the same
                // deferred hide.
                callbackPager.previousPage()
                EventQueue.invokeLater { isVisible = false }
            }
        }
        jButton3.text = "< Back"

        jTextArea5.isEditable = false
        // The background is taken from the button colour so the read-only prompt looks like a
        // label rather than an input box.
        jTextArea5.background = UIManager.getDefaults().getColor("Button.background")
        jTextArea5.columns = 20
        jTextArea5.font = java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14) // NOI18N
        jTextArea5.lineWrap = true
        jTextArea5.rows = 5
        jTextArea5.text = prompt
        jTextArea5.wrapStyleWord = true
        jTextArea5.border = null
        jTextArea5.cursor = java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR)
        jTextArea5.isFocusable = false
        jScrollPane5.setViewportView(jTextArea5)

        val layout = javax.swing.GroupLayout(contentPane)
        contentPane.layout = layout
        // The leading gap (minimum 0, preferred 331, maximum unbounded) absorbs any extra width,
        // which keeps Back and Next pushed to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(
                    javax.swing.GroupLayout.Alignment.TRAILING,
                    layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(jScrollPane5)
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(
                                    layout.createSequentialGroup()
                                        .addGap(0, 331, Short.MAX_VALUE.toInt())
                                        .addComponent(jButton3)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton1)
                                )
                        )
                        .addContainerGap()
                )
        )
        // The entry pane is fixed at 350 pixels high, so only the prompt pane and the gaps decide
        // the rest of the frame's height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(
                    javax.swing.GroupLayout.Alignment.TRAILING,
                    layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 350, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(11, 11, 11)
                        .addGroup(
                            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton1)
                                .addComponent(jButton3)
                        )
                        .addGap(6, 6, 6)
                )
        )

        // pack sizes the frame from the preferred sizes in the layout above, so it must come after
        // the groups are set.
        pack()
    }


    private fun jButton1ActionPerformed(evt: java.awt.event.ActionEvent) {
    }

    fun start() {
        try {
            // Only the first installed look and feel named "Windows" is applied. If none is
            // installed, the current look and feel stays.
            for (info in javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Windows" == info.name) {
                    javax.swing.UIManager.setLookAndFeel(info.className)
                    break
                }
            }
        } catch (ex: ClassNotFoundException) {
            // Each of the four failure types is logged at SEVERE and then ignored, so the frame is
            // still built with whatever look and feel is active.
            java.util.logging.Logger.getLogger(veldania.randomTests.EditPresentationAssociationStrength::class.java.name).log(
                java.util.logging.Level.SEVERE,
                null,
                ex
            )
        } catch (ex: InstantiationException) {
            java.util.logging.Logger.getLogger(veldania.randomTests.EditPresentationAssociationStrength::class.java.name).log(
                java.util.logging.Level.SEVERE,
                null,
                ex
            )
        } catch (ex: IllegalAccessException) {
            java.util.logging.Logger.getLogger(veldania.randomTests.EditPresentationAssociationStrength::class.java.name).log(
                java.util.logging.Level.SEVERE,
                null,
                ex
            )
        } catch (ex: javax.swing.UnsupportedLookAndFeelException) {
            java.util.logging.Logger.getLogger(veldania.randomTests.EditPresentationAssociationStrength::class.java.name).log(
                java.util.logging.Level.SEVERE,
                null,
                ex
            )
        }
        // Components are built after the look and feel is chosen so they pick up its defaults,
        // including the Button.background colour read above.
        initComponents()
        // Showing the frame is queued on the event dispatch thread rather than done on the
        // caller's thread.
        java.awt.EventQueue.invokeLater { isVisible = true }
    }
}
