/*
 * Source contract for one bar: its numeric value and its text label.
 */
package shadow.barchart

interface BarData {
    fun getData(): Double
    fun getTag(): String
}
