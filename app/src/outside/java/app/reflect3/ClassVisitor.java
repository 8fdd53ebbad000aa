/*
 * Callbacks for walking one class description: supertypes, metadata and version arrive as separate
 * calls, each member gets its own MemberVisitor (or null), and visitEnd closes the walk.
 */
package app.reflect3;

import app.names.ClassId;
import app.names.Name;
import app.values.ConstantValue;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassVisitor {
   void visitSupertype(@NotNull ClassId classId, @NotNull Name name);

   @Nullable
   MemberVisitor visitMember(@NotNull ClassId classId);

   void visitEnd();

   void visitMetadata(@NotNull ConstantValue value);

   void visitVersion(@NotNull Object version);
}
