/*
 * Lookup contract keyed by Name: functions come back as a collection, while properties and
 * classifiers come back as one member each, and three sets list the available names.
 */
package descriptors;

import java.util.Collection;
import java.util.Set;

import members.ClassifierMember;
import members.PropertyMember;

import names.Name;

public interface DescriptorScope {
    Collection getFunctions(Name name);

    Set getFunctionNames();

    PropertyMember getProperty(Name name);

    ClassifierMember getClassifier(Name name);

    Set getClassifierNames();

    Set getPropertyNames();
}
