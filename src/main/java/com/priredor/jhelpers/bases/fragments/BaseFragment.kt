/*
 * Gives fragments a view binding and a lazily created view model, whose class is the first type
 * argument of the subclass's direct superclass. onCreateView stores the binding, onViewCreated
 * hands it to onViewCreatedCallback, and onDestroyView clears it along with the skeleton, so the
 * binding is valid only in between. Setting the title also pushes it to the action bar, and
 * onResume applies it again.
 */
package com.priredor.jhelpers.bases.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.priredor.jhelpers.callbacks.BackPressHandler
import com.priredor.jhelpers.extensions.fragment.baseActivityCallbacks
import com.priredor.jhelpers.extensions.fragment.getActionBarTitle
import com.priredor.jhelpers.extensions.fragment.getViewModel
import com.priredor.jhelpers.extensions.fragment.setActionBarTitle
import com.priredor.jhelpers.extensions.loading
import java.lang.reflect.ParameterizedType

/**
 *
 * Base fragment with view binding and view model.
 *
 */
abstract class BaseFragment<V : AndroidViewModel, B : ViewBinding> : Fragment(), BackPressHandler {

    protected var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Created on first access, so viewModelFactory must be assigned before the view model is first
     * read; a null factory is passed on as is.
     */
    val viewModel: V by lazy { getViewModel(getViewModelClass(), viewModelFactory) }

    /**
     * Reading falls back to the action bar's current title while no title has been stored.
     */
    protected var title: CharSequence? = null
        get() = field ?: getActionBarTitle()
        set(value) {
            field = value
            setActionBarTitle(value)
        }

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, attachToParent: Boolean) -> B

    private var viewBinding: B? = null
    /**
     * Holds a binding only between onCreateView and onDestroyView; the unchecked cast gives no
     * value outside that window.
     */
    protected val binding: B get() = viewBinding as B

    abstract val hasOptionMenuEnabled: Boolean

    private var skeleton: Skeleton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu follows each subclass's flag, read once at creation.
        setHasOptionsMenu(hasOptionMenuEnabled)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the platform move transition for shared elements, on API 21 and above only.
            sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is passed for layout params but attachToParent is false, because the
        // fragment manager attaches the returned root itself.
        viewBinding = bindingInflater.invoke(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedCallback(binding, savedInstanceState)
    }

    /**
     * Returns binding of fragment
     * after know if it is created
     */
    abstract fun onViewCreatedCallback(binding: B, savedInstanceState: Bundle?)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityCreatedCallback(savedInstanceState)
    }

    /**
     * Called after the activity of the fragment
     * has been created
     */
    open fun onActivityCreatedCallback(savedInstanceState: Bundle?) {}

    /**
     * Shows skeleton view layout
     *
     * @param isLoading Boolean
     * @param view View
     * see [Skeleton]
     */
    fun showSkeletonView(isLoading: Boolean, view: View) {
        // Only the first skeleton is kept, so the view passed to later calls is ignored until
        // onDestroyView clears it.
        skeleton = (skeleton ?: view.createSkeleton()).apply { loading(isLoading) }
    }

    override fun onDetach() {
        super.onDetach()
        // Turns off the host activity's loading state when detached, if the host provides those
        // callbacks.
        baseActivityCallbacks?.setLoading(false)
    }

    override fun onResume() {
        super.onResume()
        // Shows the stored title again after another screen may have changed the action bar.
        setActionBarTitle(title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        skeleton = null
    }

    /**
     * For class HomeFragment : BaseFragment<HomeViewModel, HomeBinding>(), index 0 yields
     * HomeViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getViewModelClass(): Class<V> =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<V>

}
