/*
 * Acts as a member provider that reports no constructors, nested classes, supertypes or
 * contributed functions for any class, and as a class filter whose result depends on mode. Three
 * shared instances are built for modes 0, 1 and 2.
 */
package app.classdescriptor

import app.annotations.Annotated
import app.classdescriptor.model.ClassDescriptor
import app.name.Name

class NoOpMemberProvider(val mode: Int) : ClassMemberProvider,
    ClassFilter {
    // mode 1 => accept all; any other mode rejects what carries the filtered annotation
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassDescriptor> {
        return emptyList()
    }

    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<ClassDescriptor> {
        return emptyList()
    }

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<ClassDescriptor> {
        return emptyList()
    }

    override fun getContributedFunctions(
        name: Name,
        classDescriptor: ClassDescriptor,
    ): Collection<ClassDescriptor> {
        return emptyList()
    }

    companion object {
        @JvmField
        val ANNOTATION_FILTER: NoOpMemberProvider = NoOpMemberProvider(0)

        @JvmField
        val ACCEPT_ALL: NoOpMemberProvider = NoOpMemberProvider(1)

        /**
         * Mode 2 has no branch of its own, so this instance filters exactly like
         * ANNOTATION_FILTER.
         */
        @JvmField
        val NO_OP: NoOpMemberProvider = NoOpMemberProvider(2)
    }

    override fun accept(classDescriptor: ClassDescriptor, annotated: Annotated): Boolean {
        // The class descriptor argument is ignored; only the annotations on annotated decide the
        // result.
        when (mode) {
            1 -> return true
            else -> return !annotated.annotations.hasAnnotation(FqNames.FILTERED_ANNOTATION)
        }
    }
}
