/*
 * Orders Comparable values descending by swapping the operands; reversed() returns the shared
 * ascending singleton.
 */
package app.comparison

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(o1: Comparable<Any?>, o2: Comparable<Any?>): Int = o2.compareTo(o1)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
