/*
 * Presents a list of ScopeMemberProvider instances as one provider by passing each call on to
 * every element of inner, in list order. Name-listing methods concatenate each provider's answer
 * into a fresh list. Collecting methods hand the same result list to every provider, so each one
 * appends to it. resolvePropertyDescriptor chains the providers, each receiving the previous one's
 * output. With an empty inner the lists come back empty, nothing is appended, and the descriptor
 * is returned unchanged.
 */
package app.scope

import classes.ClassDescriptor
import descriptors.OwnerDescriptor
import names.Name
import properties.PropertyDescriptor
import app.telnovel.repository.DataHolder

class CompositeScopeContributor(
    val inner: List<ScopeMemberProvider>,
) : ScopeMemberProvider {

    override fun collectClassifierNames(
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Name>,
        c: DataHolder,
    ) {
        // Each element of inner may be any ScopeMemberProvider. Contributors append to result in list order.
        for (d in inner) d.collectClassifierNames(thisDescriptor, result, c)
    }

    override fun getContributedNames(
        thisDescriptor: ClassDescriptor,
        c: DataHolder,
    ): ArrayList<Name> {
        // addAll keeps duplicates: if one provider returns [x] and the next returns [x, y], the
        // result is [x, x, y].
        val out = ArrayList<Name>()
        for (d in inner) {
            val ct = d
            out.addAll(ct.getContributedNames(thisDescriptor, c))
        }
        return out
    }

    override fun getContributedFunctions(
        thisDescriptor: ClassDescriptor,
        c: DataHolder,
    ): ArrayList<Name> {
        // Functions are gathered the same way as names, including any duplicates across providers.
        val out = ArrayList<Name>()
        for (d in inner) {
            val ct = d
            out.addAll(ct.getContributedFunctions(thisDescriptor, c))
        }
        return out
    }

    override fun getContributedProperties(
        thisDescriptor: OwnerDescriptor,
        c: DataHolder,
    ): ArrayList<Name> {
        // A fresh list is built on every call, so callers may modify it without affecting any
        // provider.
        val out = ArrayList<Name>()
        for (d in inner) {
            val ct = d
            out.addAll(ct.getContributedProperties(thisDescriptor, c))
        }
        return out
    }

    override fun collectPropertyNames(
        thisDescriptor: OwnerDescriptor,
        name: Name,
        result: ArrayList<Name>,
        c: DataHolder,
    ) {
        // The shared result list accumulates, so a later provider sees what earlier ones have
        // already added.
        for (d in inner) {
            val ct = d
            ct.collectPropertyNames(thisDescriptor, name, result, c)
        }
    }

    override fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Name>,
        c: DataHolder,
    ) {
        for (d in inner) {
            val ct = d
            ct.collectFunctions(thisDescriptor, name, result, c)
        }
    }

    override fun collectPropertiesInto(
        thisDescriptor: ClassDescriptor,
        name: Name,
        receiver: MutableList<Name>,
        c: DataHolder,
    ) {
        // receiver is mutated in place; nothing is returned.
        for (d in inner) {
            val ct = d
            ct.collectPropertiesInto(thisDescriptor, name, receiver, c)
        }
    }

    override fun resolvePropertyDescriptor(
        descriptor: ClassDescriptor,
        propertyDescriptor: PropertyDescriptor,
        c: DataHolder,
    ): PropertyDescriptor {
        // The calls form a pipeline: with inner [A, B] the result is B's resolution of A's
        // resolution, so reordering inner can change the descriptor returned.
        var pd = propertyDescriptor
        for (d in inner) {
            val ct = d
            pd = ct.resolvePropertyDescriptor(descriptor, pd, c)
        }
        return pd
    }
}
