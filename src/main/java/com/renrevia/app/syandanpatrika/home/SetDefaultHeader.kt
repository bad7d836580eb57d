/*
 * Fills the navigation header with the paper's name, tagline and placeholder image, and discards
 * any exception raised while doing so.
 */
package com.renrevia.app.syandanpatrika.home

import com.renrevia.app.syandanpatrika.R
import com.squareup.picasso.Picasso

internal fun HomeActivity.setDefaultHeader() {
    try {
        binding.txtNameNew.setText("Syandanpatrika")
        binding.txtEmailNew.setText(getString(R.string.daily_newspaper))
        Picasso.get()
            .load(R.drawable.unknown).into(binding.circularImageViewNew)

    } catch (e: Exception) {

    }
}
