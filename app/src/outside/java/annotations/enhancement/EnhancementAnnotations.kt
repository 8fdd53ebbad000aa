/*
 * Holds two shared AnnotationWrapper instances, built from the enhanced nullability and enhanced
 * mutability SharedFlowSlots constants.
 */
package annotations.enhancement

import jvmnames.SharedFlowSlots
import qualifiers.AnnotationWrapper

object EnhancementAnnotations {
    val nullabilityAnnotation = AnnotationWrapper(SharedFlowSlots.ENHANCED_NULLABILITY_ANNOTATION)
    val mutabilityAnnotation = AnnotationWrapper(SharedFlowSlots.ENHANCED_MUTABILITY_ANNOTATION)
}
