/*
 * Name pair in which either the first name or the last name may be null.
 */
package de.tormetra.safebagscanner.models

data class Person(
    val firstname:String?,
    val lastname: String?
)
