/*
 * Single-method contract that turns a SourceElement into a Declaration.
 */
package mapping;

import declarations.Declaration;

import members.SourceElement;

public interface Converter {
    Declaration convert(SourceElement source);
}
