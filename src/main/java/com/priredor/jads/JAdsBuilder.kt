/*
 * Runs the consent step before Appodeal starts. build observes the stored consent from
 * JAdsViewModel: a known status initializes Appodeal with that choice, while none shows a terms
 * form as an activity or a dialog, per launchMode. Both form paths handle a choice the same way:
 * initialize Appodeal, save the consent, then notify the optional JTermsCallback. The key and
 * launch mode are read only when the observer fires.
 */
package com.priredor.jads

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.appodeal.ads.Appodeal
import com.priredor.jads.annotations.JAdsDsl
import com.priredor.jads.consent.ActivityCallbacks
import com.priredor.jads.consent.JAdsConsentActivity
import com.priredor.jads.consent.JAdsConsentLaunchMode
import com.priredor.jads.consent.JAdsConsentStatus
import com.priredor.jads.consent.JTermsCallback
import com.priredor.jads.databinding.ActivityJAdsConsentBinding
import com.priredor.jads.extensions.toBoolean
import com.priredor.jads.models.JConsent
import com.priredor.jads.viewmodel.JAdsViewModel

@JAdsDsl
class JAdsBuilder private constructor(
    private val activity: AppCompatActivity,
    private val types: Int
) {

    private val viewModel: JAdsViewModel = JAdsViewModel(activity)
    private var formCallback: JTermsCallback? = null
    private var launchMode: JAdsConsentLaunchMode = JAdsConsentLaunchMode.ACTIVITY
    private var updateOnInit: Boolean = false

    /** @param key is enabled for able modifying in the class @see JAds*/
    fun key(key: () -> String) {
        JAds.key = key()
    }

    /** @param launchMode modify the type of activity in which are showing terms */
    fun launchMode(launchMode: () -> JAdsConsentLaunchMode) {
        this.launchMode = launchMode()
    }

    /** @param consent is enable to update consent state*/
    fun updateConsentState(consent: () -> JAdsConsentStatus) {
        updateConsent(consent())
    }

    /** @param consent is the new of the consent*/
    fun updateConsent(consent: () -> JConsent) {
        updateConsent(consent())
    }

    /** @param consentCallbacks is object for register callbacks @see JTermsCallback */
    fun consentCallbacks(consentCallbacks: () -> JTermsCallback) {
        formCallback = consentCallbacks()
    }

    /** method called in JAds*/
    fun build(){
        // observer when the consent is save updated, if is uninitiated will get null
        viewModel.consent.observe(activity, Observer {
           // Drops exactly one emission and clears the flag, so only the emission after an
           // updateConsentState call is ignored.
           if (updateOnInit) {
               updateOnInit = false
               return@Observer
           }
            // Null from any step of this chain, such as no saved consent, opens the terms form
            // instead of initializing.
            when (val consentState = it?.status?.toBoolean()) {
                null -> launchTerms()
                else -> init(consentState)
            }
        })
    }


    private fun launchTerms() {
        when (launchMode) {
            JAdsConsentLaunchMode.ACTIVITY -> launchActivity()
            JAdsConsentLaunchMode.DIALOG -> launchDialog()
            else -> {
            }
        }
    }


    private fun launchActivity() {
        JAdsConsentActivity.startActivity(activity, object : ActivityCallbacks {
            override fun onActivityCreated(activity: Activity) {
                formCallback?.onFormOpened(activity)
            }

            override fun onActivityLoaded() {
                formCallback?.onFormLoaded()
            }

            override fun onActivityFinished(consent: JConsent) {
                // Only TRUE grants consent; any other status initializes Appodeal without it.
                init(consent.status == JAdsConsentStatus.TRUE)
                updateConsent(consent)
                formCallback?.onFormClosed(consent)
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
    }

    private fun updateConsent(consent: JConsent) {
        viewModel.updateConsent(consent)
    }

    private fun updateConsent(status: JAdsConsentStatus) {
        // The view model's callback value lands in updateOnInit, deciding whether build's observer
        // skips its next emission.
        viewModel.updateConsent(JConsent(1, status)) {
            updateOnInit = it
        }
    }

    /** The consent activity's terms and choices, in a dialog over [activity]. */
    private fun launchDialog() {
        val binding = ActivityJAdsConsentBinding.inflate(activity.layoutInflater)
        binding.textAgreeTv.text = activity.getString(R.string.jads_gdpr_main_text, activity.getString(R.string.app_name))
        // Not cancelable, so it closes only through the two buttons below, forcing a choice.
        val dialog = AlertDialog.Builder(activity).setView(binding.root).setCancelable(false).show()
        formCallback?.onFormOpened(activity)
        formCallback?.onFormLoaded()
        // Both buttons share one handler and differ only in status: yes gives TRUE and consent
        // true, no gives FALSE and false.
        for ((button, status) in listOf(binding.yesBt to JAdsConsentStatus.TRUE, binding.noBt to JAdsConsentStatus.FALSE)) {
            button.setOnClickListener {
                dialog.dismiss()
                val consent = JConsent(1, status)
                init(status == JAdsConsentStatus.TRUE)
                updateConsent(consent)
                formCallback?.onFormClosed(consent)
            }
        }
    }

    private fun init(consent: Boolean) {
        // Uses the key as set at this moment and the types fixed when the builder was obtained.
        Appodeal.initialize(activity, JAds.key, types, consent)
    }

    companion object {
        @Volatile
        private var thisInstance: JAdsBuilder? = null

        /**
         * The builder is reused only for the same activity and types value; a change in either
         * creates a new builder with its own view model and settings.
         */
        fun getInstance(activity: AppCompatActivity, types: Int): JAdsBuilder =
            thisInstance?.takeIf { it.activity == activity && it.types == types } ?: synchronized(this) {
                thisInstance?.takeIf { it.activity == activity && it.types == types }
                    ?: JAdsBuilder(activity, types).also { thisInstance = it }
            }
    }
}
