/*
 * Callable description combining three element interfaces with name, annotation, owner and
 * target-matching queries, and redeclaring hashCode for implementers.
 */
package app.reflect;

import java.util.Collection;

public interface KCallableLike extends DeclarationContainer, AnnotatedElement, ClassifierElement {
    String getFullName();
    Collection getAnnotationList();
    boolean hasAnnotations();
    Object getOwner();
    String getSimpleDescription();
    boolean matchesTarget(Object obj);
    @Override
    int hashCode();
}
