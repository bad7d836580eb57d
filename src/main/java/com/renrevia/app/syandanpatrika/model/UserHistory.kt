/*
 * Five nullable string fields, all defaulting to null, so it can be built with no arguments.
 */
package com.renrevia.app.syandanpatrika.model

data class UserHistory(
    var emailId: String? = null,
    var displayName: String? = null,
    var expiredOn: String? = null,
    var lastPaymentDate: String? = null,
    var currentPoint: String? = null
)
