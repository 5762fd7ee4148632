package com.priredor.jtemplateapp.mvvm.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.priredor.jhelpers.bases.fragments.FullScreenFragment
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.FragmentSplashBinding
import com.priredor.jtemplateapp.mvvm.main.MainActivity

/**
 * Fragment donde cargamos el elemento principal de la aplicación
 */
class SplashFragment : FullScreenFragment<SplashViewModel, FragmentSplashBinding>() {
    override val customBackground: Boolean
        get() = true

    override val hasOptionMenuEnabled: Boolean
        get() = false

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentSplashBinding
        get() = FragmentSplashBinding::inflate

    /**
     * Configuramos los eventos necesarios
     * 1. Botón para volver a intentar obtener los elementos de la api
     * 2. Inicializamos el callback [onError]
     * 3. Configuramos el callback [onInserted]
     */
    override fun onViewCreatedCallback(binding: FragmentSplashBinding, savedInstanceState: Bundle?) {
        binding.apply {
            // Retrying shows the progress bar and hides the retry row until one of the callbacks
            // below fires.
            tryAgainBt.setOnClickListener {
                viewModel.addItems()
                splashLoadingPb.isVisible = true
                tryAgainLl.isVisible = false
            }

            // The second argument carries context.hasInternet. The API error text is set only when
            // there is no connection; otherwise the previous text stays.
            viewModel.onError = { _, success ->
                splashLoadingPb.isVisible = false
                tryAgainLl.isVisible = true
                if (!success) {
                    textErrorTv.text = getString(R.string.error_blog_api)
                    tryAgainLl.isVisible = true
                }
            }

            // This runs only while the fragment is attached to an activity. Finishing the splash
            // keeps Back in MainActivity from returning here.
            viewModel.onInserted = {
                // Abrimos la actividad principal y cerramos la actual
                activity?.let { activity ->
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
