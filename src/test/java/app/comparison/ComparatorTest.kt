/*
 * Checks that the two comparators sort 3, 1, 2 into opposite orders. It also checks that reversing
 * either one gives back the other's very instance, not a new wrapper.
 */
package app.comparison

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ComparatorTest {
    @Test
    fun naturalAndReverseOrdersAreOpposite() {
        @Suppress("UNCHECKED_CAST")
        val values = listOf(3, 1, 2) as List<Comparable<Any?>>
        assertEquals(listOf(1, 2, 3), values.sortedWith(NaturalOrderComparator))
        assertEquals(listOf(3, 2, 1), values.sortedWith(ReverseOrderComparator))
        assertSame(ReverseOrderComparator, NaturalOrderComparator.reversed())
        assertSame(NaturalOrderComparator, ReverseOrderComparator.reversed())
    }
}
