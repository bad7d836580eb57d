/*
 * Returns the activity's default ViewModel factory when invoked, so ViewModels can be created
 * lazily.
 */
package com.renrevia.app.syandanpatrika.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory

    }
}
