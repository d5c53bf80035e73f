package veldania.uis.c

import java.awt.Color
import javax.swing.DefaultCellEditor
import javax.swing.JTextField
import javax.swing.border.LineBorder

/**
 * Table cell editor for whole numbers from [min] through [max]; any other text keeps the cell in
 * editing, framed in red.
 */
class IntegerEditor(private val min: Int, private val max: Int) : DefaultCellEditor(JTextField()) {
    override fun getCellEditorValue(): Any? = (component as JTextField).text.trim().toIntOrNull()

    override fun stopCellEditing(): Boolean {
        val value = cellEditorValue as Int?
        (component as JTextField).border = LineBorder(if (value == null || value !in min..max) Color.RED else Color.BLACK)
        return value != null && value in min..max && super.stopCellEditing()
    }
}
