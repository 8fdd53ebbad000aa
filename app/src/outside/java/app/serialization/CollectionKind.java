/*
 * Nine instances of a field-free container kind, which can be told apart only by which static
 * field refers to them.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class CollectionKind extends ContainerKind {
   /**
    * The class has no state, so these instances differ only by identity; comparing them with
    * equals gives the same answer as ==.
    */
   @NotNull
   public static final CollectionKind INSTANCE = new CollectionKind();
   @NotNull
   public static final CollectionKind SECOND = new CollectionKind();
   @NotNull
   public static final CollectionKind THIRD = new CollectionKind();
   @NotNull
   public static final CollectionKind FOURTH = new CollectionKind();
   @NotNull
   public static final CollectionKind FIFTH = new CollectionKind();
   @NotNull
   public static final CollectionKind SIXTH = new CollectionKind();
   @NotNull
   public static final CollectionKind SEVENTH = new CollectionKind();
   @NotNull
   public static final CollectionKind EIGHTH = new CollectionKind();
   @NotNull
   public static final CollectionKind NINTH = new CollectionKind();
}
