/*
 * Binds a fragment to an AuthenticatedViewModel subtype without adding behaviour.
 */
package com.evlera.festee.ui.base.authenticated

import com.evlera.festee.ui.base.BaseFragment

abstract class AuthenticatedFragment<T : AuthenticatedViewModel> : BaseFragment<T>()
