/*
 * Gives a tab its title text and two integer values.
 */
package app.tab

interface ITabEntity {
    fun getTabTitle(): String

    fun getTabFirstValue(): Int

    fun getTabSecondValue(): Int
}
