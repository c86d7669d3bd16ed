/*
 * Holds layout and display state attached to a fragment, with value equality over the state
 * fields.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(var fragment: Fragment) {
    var isEnabled: Boolean = false
    var title: String? = null
    var itemCount: Int = 0
    var tabIndex: Int = 0
    var scrollOffset: Int = 0
    var height: Int = 0
    
    /**
     * fragment is left out, so states for two different fragments are equal when all six other
     * fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FragmentState
        if (isEnabled != other.isEnabled) return false
        if (title != other.title) return false
        if (itemCount != other.itemCount) return false
        if (tabIndex != other.tabIndex) return false
        if (scrollOffset != other.scrollOffset) return false
        if (height != other.height) return false
        return true
    }
    
    /**
     * Folds the same fields as equals with multiplier 31, and a null title adds 0. For example,
     * two states differing only by 1 in height get results that differ by 1.
     */
    override fun hashCode(): Int {
        var result = isEnabled.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + itemCount
        result = 31 * result + tabIndex
        result = 31 * result + scrollOffset
        result = 31 * result + height
        return result
    }
}
