/*
 * Shows a launcher window with seven stacked buttons, one per record class, and each button opens
 * an EditListOfPresentationsTestsEtc for its class. main builds the frame and calls start. start
 * sets the look and feel and the preferred size, then calls initComponents, then shows the frame
 * on the event thread. initComponents creates the buttons, lays them out, attaches their listeners
 * and packs the frame. A failure during setup is printed, passed to textboxStackTrace and ends the
 * process.
 */
package veldania.uis.other_addOrEdit

import java.awt.EventQueue

import javax.swing.JButton
import javax.swing.JFrame
import javax.swing.UIManager

import kotlin.system.exitProcess

import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag

class SelectDatabaseToView : JFrame()
{
	/**
	 * Must run before any button field is read, because the fields stay null until here and every
	 * later !! on them would throw; start calls it, not the constructor.
	 */
	fun initComponents()
	{
		this.conditions = JButton()
		this.differentialTests = JButton()
		this.presentations = JButton()
		this.redFlags = JButton()
		this.functionalLimitations = JButton()
		this.bodyParts = JButton()
		this.functionalGoals = JButton()
		// Closing this launcher ends the whole JVM, including any editors opened from it.
		this.defaultCloseOperation = javax.swing.WindowConstants.EXIT_ON_CLOSE

		this.conditions!!.text = "View Conditions"

		this.differentialTests!!.text = "View differential tests"

		this.presentations!!.text = "View presentations"

		this.redFlags!!.text = "View red flags"

		this.functionalLimitations!!.text = "View functional limitations"

		this.bodyParts!!.text = "View body parts"

		this.functionalGoals!!.text = "View functional goals"

		val layout = javax.swing.GroupLayout(this.contentPane)
		this.contentPane.layout = layout
		// One column: each button spans the full width between the container gaps, and the
		// Short.MAX_VALUE maximum lets it widen with the window; this order puts functional goals
		// before body parts.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(
			javax.swing.GroupLayout.Alignment.LEADING,
			true
		).addComponent(this.conditions, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, java.lang.Short.MAX_VALUE.toInt()).addComponent(
			this.differentialTests,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addComponent(
			this.presentations,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addComponent(
			this.redFlags,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addComponent(
			this.functionalLimitations,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addComponent(
			this.functionalGoals,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addComponent(this.bodyParts, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, java.lang.Short.MAX_VALUE.toInt())).addContainerGap()))
		// Buttons stack top to bottom in the same order with related-size gaps, and the same
		// maximum lets them grow taller when the window does.
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(
			this.conditions,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
			this.differentialTests,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
			this.presentations,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
			this.redFlags,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
			this.functionalLimitations,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
			this.functionalGoals,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
			this.bodyParts,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			javax.swing.GroupLayout.DEFAULT_SIZE,
			java.lang.Short.MAX_VALUE.toInt()
		).addContainerGap()))

		// Each click builds and starts a new editor with a null pager and a null condition, so
		// repeated clicks create separate editor instances.
		this.conditions!!.addActionListener {
			EditListOfPresentationsTestsEtc(
				callbackPager = null,
				condition = null,
				clazz = Condition::class
			).start()
		}

		this.differentialTests!!.addActionListener {
			EditListOfPresentationsTestsEtc(
				callbackPager = null,
				condition = null,
				clazz = DifferentialTest::class
			).start()
		}

		this.presentations!!.addActionListener {
			EditListOfPresentationsTestsEtc(
				callbackPager = null,
				condition = null,
				clazz = Presentation::class
			).start()
		}

		this.redFlags!!.addActionListener {
			EditListOfPresentationsTestsEtc(
				callbackPager = null,
				condition = null,
				clazz = RedFlag::class
			).start()
		}

		this.functionalLimitations!!.addActionListener {
			EditListOfPresentationsTestsEtc(
				callbackPager = null,
				condition = null,
				clazz = FunctionalLimitation::class
			).start()
		}

		this.bodyParts!!.addActionListener {
			EditListOfPresentationsTestsEtc(
				callbackPager = null,
				condition = null,
				clazz = BodyPart::class
			).start()
		}

		this.functionalGoals!!.addActionListener {
			EditListOfPresentationsTestsEtc(
				callbackPager = null,
				condition = null,
				clazz = FunctionalGoal::class
			).start()
		}

		// pack sizes the frame from its preferred size, which start sets to 833 by 712 before
		// calling this method.
		this.pack()
	}

	/**
	 * Nullable because the buttons are created in initComponents, not at construction.
	 */
	private var conditions : JButton? = null
	private var differentialTests : JButton? = null
	private var functionalGoals : JButton? = null
	private var functionalLimitations : JButton? = null
	private var presentations : JButton? = null
	private var redFlags : JButton? = null

	fun start()
	{
		// Sits outside the try, so a look-and-feel failure skips this method's handler and reaches
		// the catch in main instead.
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())
		try
		{
			this.preferredSize = java.awt.Dimension(833, 712)
			this.initComponents()
			// Only the title and visibility are deferred to the event dispatch thread; the
			// components are built on the calling thread.
			EventQueue.invokeLater {
				title = "Select database to view"
				isVisible = true
			}
		}
		catch(t : Throwable)
		{
			@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") (t as java.lang.Throwable).printStackTrace()
			veldania.functionLibrary.ConditionMakerFunctionLibrary.textboxStackTrace(t)
			// A setup failure ends the process with status -100, which POSIX shells report as 156.
			exitProcess(-100)
		}
	}

	companion object
	{

		/**
		 * @param args the command line arguments
		 */
		@JvmStatic
		fun main(args : Array<String>)
		{
			try
			{
				// Catches what start's own handler does not, such as a look-and-feel failure or an
				// error while constructing the frame.
				try
				{
					SelectDatabaseToView().start()
				}
				catch(t : Throwable)
				{
					@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") (t as java.lang.Throwable).printStackTrace()
					veldania.functionLibrary.ConditionMakerFunctionLibrary.textboxStackTrace(t)
					exitProcess(-100)
				}
			}
			catch(t : Throwable)
			{
				// Reached only if the inner catch block itself throws; unlike that block, it
				// reports the error without calling exitProcess.
				@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") (t as java.lang.Throwable).printStackTrace()
				veldania.functionLibrary.ConditionMakerFunctionLibrary.textboxStackTrace(t)
			}
		}
	}

	/**
	 * Declared after the companion, yet initialised to null at construction along with the other
	 * button fields, before initComponents can run.
	 */
	private var bodyParts : JButton? = null
}
