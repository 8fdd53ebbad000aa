/*
 * Orders ClassDescriptor objects by passing each one through a_2.g and then b, and comparing the
 * two results with BookingDisplayHelper.compareValues.
 */
package descriptors;

import java.util.Comparator;

import declarations.ClassDescriptor;

import display.BookingDisplayHelper;

public final class DescriptorComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Both arguments must be ClassDescriptor, or the cast throws ClassCastException.
        return BookingDisplayHelper.compareValues(
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g((ClassDescriptor) first).b(),
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g((ClassDescriptor) second).b());
    }
}
