/*
 * Declares a Realm module whose schema includes only the Venues class.
 */
package me.daldelia.telnovel.data.model.entities.realm.admin

import io.realm.annotations.RealmModule

@RealmModule(classes = [Venues::class])
class Admin_Module
