/*
 * Finishes a reset by closing its progress dialog and toasting a completion message.
 */
package com.renrevia.app.syandanpatrika.home

import android.app.ProgressDialog
import android.widget.Toast
import com.renrevia.app.syandanpatrika.R

internal fun HomeActivity.showResetDone(progress: ProgressDialog) {
    progress.dismiss()
    Toast.makeText(this, getString(R.string.reset_message_done), Toast.LENGTH_LONG).show()

}
