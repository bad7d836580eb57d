/*
 * Inflates the contact layout with no logic and registers the fragment as contributing to the
 * host's options menu.
 */
package com.renrevia.app.syandanpatrika.commonFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renrevia.app.syandanpatrika.R

class ContactFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        setHasOptionsMenu(true)
        // The container only supplies layout parameters; the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_contact, container, false)

    }
}
