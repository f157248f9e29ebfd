/*
 * Orders Comparable values ascending; reversed() returns the shared descending singleton instead
 * of a wrapper.
 */
package app.comparison

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(o1: Comparable<Any?>, o2: Comparable<Any?>): Int = o1.compareTo(o2)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
