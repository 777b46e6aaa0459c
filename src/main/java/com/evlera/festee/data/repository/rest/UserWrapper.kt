/*
 * Holds the User read from the user field inside login's data.
 */
package com.evlera.festee.data.repository.rest

import com.evlera.festee.data.entities.User

data class UserWrapper(val user: User)
