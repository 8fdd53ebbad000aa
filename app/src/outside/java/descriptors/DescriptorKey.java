/*
 * DateTimeConverter subclass that carries one ClassDescriptor, set once in the constructor.
 */
package descriptors;

import datetime.DateTimeConverter;

import declarations.ClassDescriptor;

public final class DescriptorKey extends DateTimeConverter {
    public final ClassDescriptor descriptor;

    public DescriptorKey(ClassDescriptor classDescriptor) {
        this.descriptor = classDescriptor;
    }
}
