/*
 * Fixed set of three gender values, declared in the ordinal order FEMALE, MALE, UNDEFINED.
 */
package me.daldelia.telnovel.data.model.entities.checkin

enum class Gender { FEMALE, MALE, UNDEFINED }
