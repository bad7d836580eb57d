/*
 * Multi-permission listener that overrides nothing and keeps the Dexter base class's default
 * callbacks.
 */
package com.renrevia.app.syandanpatrika.home

import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener

internal class OnCreatePermissionsListener : BaseMultiplePermissionsListener()
