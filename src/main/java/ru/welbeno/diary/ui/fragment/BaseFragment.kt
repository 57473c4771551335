/*
 * Generic fragment base that inflates its view binding through the constructor-supplied inflate
 * function and shares the activity-scoped MainViewModel. Once the view exists, it calls
 * setAdapter, setListener, setObserve and setOther in that order, so subclasses can set up
 * adapters before observers.
 */
package ru.welbeno.diary.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import ru.welbeno.diary.viewmodel.MainViewModel

abstract class BaseFragment<VB: ViewBinding>(private val inflate: ((LayoutInflater, ViewGroup?, Boolean) -> VB)) : Fragment() {
    private var _binding: VB? = null
    val binding get() = _binding!!
    val viewModel: MainViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate.invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
        setListener()
        setObserve()
        setOther()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared when the view is destroyed, and binding throws from here until
        // onCreateView runs again.
        _binding = null
    }

    open fun setAdapter() {}

    open fun setListener() {}

    open fun setObserve() {}

    open fun openInputCode() {}

    open fun setOther() {}
}
