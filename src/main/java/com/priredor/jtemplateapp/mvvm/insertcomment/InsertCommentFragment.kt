/*
 * Collects a name, email and comment for an article, checks them with form validation rules, and
 * on submit passes the texts to the view model's insertComment. The view model's result LiveData
 * then drives the screen: Loading toggles the submit button's loading state, Success shows a toast
 * and Error shows a dialog. The form is set up first and observers are attached afterwards.
 */
package com.priredor.jtemplateapp.mvvm.insertcomment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import com.priredor.jhelpers.bases.fragments.BaseFragment
import com.priredor.jhelpers.extensions.fragment.lazyArgument
import com.priredor.jhelpers.states.NetworkResult
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.FragmentInsertCommentBinding
import com.priredor.jtemplateapp.extensions.showErrorDialog
import com.priredor.jvalidation.extensions.jForm
import com.priredor.jwidgets.extensions.showJToast
import com.priredor.jwidgets.toast.JToastType
import com.priredor.splittoolbar.extensions.splitToolbar

class InsertCommentFragment :
    BaseFragment<InsertCommentViewModel, FragmentInsertCommentBinding>() {

    /**
     * Read lazily from the fragment arguments under "ID_ARTICLE"; when it is null the submit block
     * does nothing.
     */
    private val articleId: Int? by lazyArgument(key = "ID_ARTICLE")

    override val hasOptionMenuEnabled: Boolean
        get() = false

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentInsertCommentBinding = FragmentInsertCommentBinding::inflate

    override fun onViewCreatedCallback(
        binding: FragmentInsertCommentBinding,
        savedInstanceState: Bundle?
    ) {
        jForm {
            useRealTimeValidation(disableSubmit = true)

            inputLayout(binding.nameTf.textInputLayout) {
                isNotEmpty().errorDescription(getString(R.string.error_field_empty))
            }
            inputLayout(binding.emailTf.textInputLayout) {
                isNotEmpty().errorDescription(getString(R.string.error_field_empty))
                isEmail().errorDescription(getString(R.string.error_field_email))
            }
            inputLayout(binding.commentTf.textInputLayout) {
                isNotEmpty().errorDescription(getString(R.string.error_field_empty))
                // On top of being non-empty, a comment is rejected once it passes 500 characters,
                // so 500 is still accepted.
                length().atMost(500).errorDescription(getString(R.string.error_field_many_characters))
            }

            submitWith(binding.commentInsertBt) {
                // The service call happens only when the article id and all three field texts are
                // non-null; if any of them is null, the submit press has no effect and gives no
                // feedback.
                articleId?.let { id ->
                    binding.nameTf.text?.let { name ->
                        binding.emailTf.text?.let { email ->
                            binding.commentTf.text?.let { comment ->
                                viewModel.insertComment(
                                    id = id,
                                    name = name,
                                    email = email,
                                    comment = comment
                                )
                            }
                        }
                    }
                }
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are attached
        // again each time the view is recreated.
        setObservers(binding)
    }

    override fun onResume() {
        super.onResume()

        // The title is set on every resume, not once, so it is applied again whenever this
        // fragment comes back to the foreground.
        splitToolbar.titleText = getString(R.string.insert_comment_new_comment_title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The menu is emptied after the superclass call, so this screen shows no option items.
        menu.clear()
    }

    private fun setObservers(binding: FragmentInsertCommentBinding) {
        // Each NetworkResult state maps to a single UI reaction, and EmptyData changes nothing.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Success -> success()
                is NetworkResult.Loading -> binding.commentInsertBt.setLoading(result.isLoading)
                is NetworkResult.EmptyData -> Unit
                is NetworkResult.Error -> displayError()
            }
        }
    }

    private fun success() {
        showJToast(
            text = "O comentário está a aguardar validação",
            type = JToastType.SUCCESS
        )
    }

    private fun displayError() {
        // Returns early when there is no view, for example after it was destroyed, so no dialog is
        // shown then.
        view ?: return

        showErrorDialog(message = getString(R.string.error_insert_comment))
    }

}
