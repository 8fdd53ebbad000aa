/*
 * Callbacks for the parts of a member: annotations, named values, constants and inner classes.
 * visitMethod hands back a ClassVisitor and visitAnnotation another MemberVisitor, so the two
 * visitor types nest into each other.
 */
package app.reflect3;

import app.names.ClassId;
import app.names.Name;
import app.values.ConstantValue;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberVisitor {
   @Nullable
   ClassVisitor visitMethod(@NotNull Name name);

   void visitEnd();

   @Nullable
   MemberVisitor visitAnnotation(@NotNull ClassId classId, @NotNull Name name);

   void visitValue(@Nullable Name name, @Nullable Object value);

   void visitConstant(@NotNull Name name, @NotNull ConstantValue value);

   void visitInnerClass(@NotNull Name name, @NotNull ClassId classId, @NotNull Name innerName);
}
