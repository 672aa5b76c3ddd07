// Stand-in for the InMobi Choice consent SDK's screen (not served here): a plain AlertDialog whose Accept or Reject goes back to ChoiceCmp.
package com.inmobi.cmp.presentation.components

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import com.inmobi.cmp.ChoiceCmp

class CmpActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setTitle("We value your privacy")
            .setMessage(
                "We and our partners store and access information on your device, such as cookies, " +
                    "to show personalised ads and content and to measure them. You can change your " +
                    "choice at any time in Settings."
            )
            .setCancelable(false)
            .setPositiveButton("Accept") { _, _ ->
                ChoiceCmp.onUserChoice(this, true)
                finish()
            }
            .setNegativeButton("Reject") { _, _ ->
                ChoiceCmp.onUserChoice(this, false)
                finish()
            }
            .show()
        ChoiceCmp.onUiShown()
    }
}
