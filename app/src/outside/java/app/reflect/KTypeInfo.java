/*
 * Describes a type through its argument list, nullability mark and classifier.
 */
package app.reflect;

import java.util.List;

public interface KTypeInfo extends AnnotatedElement {
    List getArguments();
    boolean isMarkedNullable();
    ClassifierElement getClassifier();
}
