/*
 * Enumerates the four scroll styles a caller can pick; only NONE is marked, as meaning no
 * scrolling.
 */
package shadow.barchart

//==============================================================================================================================
//
// description:
//		滚动样式
//
//==============================================================================================================================
enum class ScrollStyle
{
	DEFAULT,
	START,
	NONE,		//不滚动
	CUSTOM
}
