/*
 * Simple ITabEntity with a mutable title and two optional ints. The getters report a missing value
 * as 0.
 */
package app.tab.model

import app.tab.ITabEntity

class TabItem(var title: String, var firstValue: Int? = null, var secondValue: Int? = null) : ITabEntity {
    override fun getTabFirstValue(): Int {
        return firstValue ?: 0
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSecondValue(): Int {
        return secondValue ?: 0
    }
}
