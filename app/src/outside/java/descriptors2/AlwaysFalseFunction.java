/*
 * Provides two shared two-argument functions that cast both arguments to ClassifierDescriptor and
 * then return Boolean.FALSE. The variant field picks a switch branch, but both branches do the
 * same thing, so FIRST and SECOND differ only in their variant number.
 */
package descriptors2;

import kotlin.jvm.functions.Function2;

public final class AlwaysFalseFunction implements Function2 {
    public static final AlwaysFalseFunction FIRST = new AlwaysFalseFunction(0);
    public static final AlwaysFalseFunction SECOND = new AlwaysFalseFunction(1);

    public final int variant;

    public AlwaysFalseFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object firstClassifier, Object secondClassifier) {
        switch (variant) {
            case 0: {
                // The casts make a call with an argument that is not a ClassifierDescriptor fail
                // with ClassCastException instead of returning false.
                descriptors.ClassifierDescriptor first = (descriptors.ClassifierDescriptor) firstClassifier;
                descriptors.ClassifierDescriptor second = (descriptors.ClassifierDescriptor) secondClassifier;
                return Boolean.FALSE;
            }
            default: {
                descriptors.ClassifierDescriptor first = (descriptors.ClassifierDescriptor) firstClassifier;
                descriptors.ClassifierDescriptor second = (descriptors.ClassifierDescriptor) secondClassifier;
                return Boolean.FALSE;
            }
        }
    }
}
