/*
 * Adapts a list of rows to Swing's AbstractTableModel so a JTable can show and edit a three-column
 * scoring table. Each row is a mutable list: index 0 holds a label, and indices 1 and 2 hold the
 * two scores. A JTable reads cells through getValueAt and getColumnClass, and writes them back
 * through setValueAt, which changes the row list in place and notifies listeners. The first
 * column's header depends on the KClass passed in. The two score headers differ only between the
 * differential-test case and every other class. Cells can change, but the model offers no way to
 * add or remove rows.
 */
package veldania.uis.c

import javax.swing.table.AbstractTableModel

import kotlin.reflect.KClass

import veldania.data.hasID.HasID
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.functionLibrary.ConditionMakerFunctionLibrary

/**
 * clazz is used only to choose the column headers. data defaults to generateDefaultData(). Every
 * row needs at least three entries, because column indices up to 2 are read from it.
 */
class TherapyTableModel<T : HasID> (
    clazz: KClass<T>,
    val data: List<MutableList<Any>> =
            generateDefaultData()
        )
: AbstractTableModel() {

    /**
     * This compares classes for exact equality, so a subclass of DifferentialTestStub gets the
     * generic headers instead of the differential-test ones.
     */
    val columnNames =
        if (clazz == DifferentialTestStub::class)
            /**
             * For the differential-test class the score headers speak of positive and negative
             * results; every other class gets a header from ConditionMakerFunctionLibrary and
             * present/not-present labels.
             */
            listOf(
                "Differential Test",
                "Score if positive",
                "Score if negative"
            )
        else
            listOf(
                ConditionMakerFunctionLibrary.getAppropriateString(clazz),
                "Score if present",
                "Score if not present"
            )

    /**
     * Both branches of columnNames have three entries, so any entries past index 2 in a row are
     * never shown.
     */
    override fun getColumnCount() = columnNames.size

    override fun getRowCount(): Int {
        return data.size
    }

    override fun getColumnName(col: Int): String {
        return columnNames[col]
    }

    /**
     * row and col are model indices. An index past the end of data, or past the end of that row's
     * list, throws IndexOutOfBoundsException.
     */
    override fun getValueAt(row: Int, col: Int): Any {
        return data[row][col]
    }

    /**
     * The class comes from the first row's cell, and JTable uses it to choose a renderer and
     * editor per column. With the default data, column 0 reports String and columns 1 and 2 report
     * Integer. An empty data list makes this call throw.
     */
    override fun getColumnClass(c: Int): Class<*> {
        return getValueAt(0, c).javaClass
    }

    /**
     * Column 0 holds the row label and stays read-only. Only score columns 1 and 2 accept edits.
     */
    override fun isCellEditable(row: Int, col: Int): Boolean {
        //Note that the data/cell address is constant,
        //no matter where the cell appears onscreen.
        return col != 0
    }

    /**
     * When true, setValueAt prints the incoming value and its class, and then the whole table
     * after the write.
     */
    private var DEBUG = false

    override fun setValueAt(value: Any, row: Int, col: Int) {
        if (DEBUG) {
            val valueEString = value
            val valueClassEString = value.javaClass
            println(
                "Setting value at $row,$col" +
                        " to $valueEString" +
                        " (an instance of $valueClassEString)"
            )
        }
        // The write goes into the shared row list, so anyone holding the same data list sees the
        // change. For example, setValueAt(7, 1, 2) on the default data turns ("SNOT", -3, 3) into
        // ("SNOT", -3, 7).
        data[row][col] = value
        // Without this event the JTable keeps painting the old value of the cell until some
        // unrelated repaint happens.
        fireTableCellUpdated(row, col)
        if (DEBUG) {
            println("New value of data:")
            printDebugData()
        }
    }

    /**
     * Prints each row's cells, but only as many as the header count allows, then ends with a
     * separator line.
     */
    private fun printDebugData() {
        // rowCount and columnCount are Kotlin property access to getRowCount and getColumnCount
        // above, so the dump follows the same bounds the JTable uses.
        val numRows = rowCount
        val numCols = columnCount
        for (i in 0 until numRows) {
            print("    row $i:")
            for (j in 0 until numCols) print("  " + data[i][j])
            println()
        }
        println("--------------------------")
    }
}

// Sample rows used when no data is supplied
fun generateDefaultData(): List<MutableList<Any>> =
    listOf(
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "SLUMP",
            5,
            5
        ),
        mutableListOf(
            "SNOT",
            -3,
            3
        ),
        mutableListOf(
            "ABC",
            2,
            2
        ),
        mutableListOf(
            "DEF",
            20,
            20
        ),
        mutableListOf(
            "GHI",
            10,
            10
        )
    )
