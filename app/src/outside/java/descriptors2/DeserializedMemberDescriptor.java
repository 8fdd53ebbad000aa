/*
 * Declares a final member descriptor type that adds no behaviour to MemberDescriptorImpl: its one
 * constructor passes the containing class, the original member, the annotations, the suspend flag,
 * the member kind and the source element straight to the superclass.
 */
package descriptors2;

import annotations.Annotations;

import descriptors.ClassDescriptor;
import descriptors.MemberDescriptor;
import descriptors.SourceElement;

import impl.MemberDescriptorImpl;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;

public final class DeserializedMemberDescriptor extends MemberDescriptorImpl {

	public DeserializedMemberDescriptor(ClassDescriptor containingDeclaration, MemberDescriptor original,
			Annotations annotations, boolean isSuspend, CallableMemberDescriptor$Kind kind, SourceElement source) {
		super(containingDeclaration, original, annotations, isSuspend, kind, source);
	}
}
