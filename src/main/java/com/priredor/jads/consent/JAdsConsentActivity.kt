/*
 * Shows a full-screen consent prompt and forwards each lifecycle step to an ActivityCallbacks that
 * startActivity stores statically. Pressing Yes or No records the choice and finishes. finish()
 * builds a JConsent from the choice and forwards it before the screen closes, and destruction is
 * forwarded last.
 */
package com.priredor.jads.consent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.priredor.jads.R
import com.priredor.jads.databinding.ActivityJAdsConsentBinding
import com.priredor.jads.models.JConsent

internal class JAdsConsentActivity : AppCompatActivity(), ActivityCallbacks {
    private val binding by lazy {
        ActivityJAdsConsentBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until a button is pressed, and null is reported as FALSE.
     */
    private var consent: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.textAgreeTv.text = getString(R.string.jads_gdpr_main_text, getString(R.string.app_name))

        // With no listener nothing could receive the result, so the screen closes at once; the
        // forwarding methods accept a null listener.
        if (callbacks == null) {
            finish()
            return
        }
        onActivityCreated(this)
        onActivityLoaded()
        binding.yesBt.setOnClickListener {
            consent = true
            finish()
        }

        binding.noBt.setOnClickListener {
            consent = false
            finish()
        }
    }

    /**
     * Back is ignored, so the screen closes only through a button or a call to finish().
     */
    override fun onBackPressed() {}

    override fun finish() {
        onActivityFinished(createJConsent())
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        onActivityDestroyed(this)
    }

    override fun onActivityCreated(activity: Activity) {
        callbacks?.onActivityCreated(activity)
    }

    override fun onActivityLoaded() {
        callbacks?.onActivityLoaded()
    }

    override fun onActivityFinished(consent: JConsent) {
        callbacks?.onActivityFinished(consent)
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks?.onActivityDestroyed(activity)
    }

    private fun createJConsent() = JConsent(
        1,
        if (consent == true) {
            JAdsConsentStatus.TRUE
        } else {
            JAdsConsentStatus.FALSE
        }
    )

    companion object {
        // Static, so it outlives this activity and is replaced by the next startActivity call.
        private var callbacks: ActivityCallbacks? = null

        fun startActivity(activity: Activity, callbacks: ActivityCallbacks) {
            this.callbacks = callbacks
            activity.startActivity(Intent(activity, JAdsConsentActivity::class.java))
        }
    }
}
