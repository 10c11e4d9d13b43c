/*
 * Wraps a caller's BarData, delegating value and tag to it, and adds a mutable flag marking the
 * selected bar.
 */
package shadow.barchart

/**
 *<p>================================================</p>
 *<p>此类描述:内部BarItem实体</p>
 *<p>================================================</p>
 */
data class BarItem(private val barData: BarData, var select: Boolean = false) : BarData {
    override fun getData(): Double = barData.getData()
    override fun getTag(): String = barData.getTag()
}
