/*
 * Bottom sheet that asks for a function review and sends the user's choice back as a navigation
 * result under one key. Its view model comes from a local factory. The factory combines the type
 * navigation argument with an ApplicationSettingUseCase resolved from Kodein. Finish and opinion
 * events each store their action type and then pop the back stack. A cancel after a rating was
 * selected stores FINISH unless OPINION is already stored.
 */
package com.sysazo.local.trafficmap.presentation.widget.functionreview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.widget.BaseBottomSheetDialogFragment
import app.databinding.WidgetFunctionReviewSheetBinding
import org.kodein.di.KodeinAware
import org.kodein.di.TypeReference
import kotlinx.coroutines.flow.onEach
import androidx.navigation.fragment.findNavController
import app.ui2.getArgumentsOrEmpty
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.popBackStackInternal
import app.ui2.setNavResult
import org.kodein.di.TT
import org.kodein.di.direct

class FunctionReviewBottomSheetDialog : BaseBottomSheetDialogFragment() {
    /**
     * Built on first access, which is the setViewModel call in onCreateView. The provider is
     * scoped to this fragment, so the factory runs only when no view model is stored for it yet.
     */
    private val viewModel: FunctionReviewSheetViewModel by lazy {
        val kodeinAware = this as KodeinAware
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // 生成中の例外はすべて null 扱いとなり、下の require で報告される
                val casted = runCatching {
                    val directKodein = kodeinAware.kodein.direct
                    val type = FunctionReviewBottomSheetDialogArgs.fromBundle(getArgumentsOrEmpty()).type
                    val applicationSettingUseCase = directKodein.Instance(
                        TT(object : TypeReference<ApplicationSettingUseCase>() {}), null
                    )
                    modelClass.cast(FunctionReviewSheetViewModel(type, applicationSettingUseCase))
                }.getOrNull()
                return requireNotNull(casted) { "casted object was null, check the Target type." }
            }
        }
        ViewModelProvider(this, factory)[FunctionReviewSheetViewModel::class]
    }
    private lateinit var binding: WidgetFunctionReviewSheetBinding

    /**
     * Collection is tied to viewLifecycleOwner, which is why this is called from onViewCreated,
     * after the view exists.
     */
    private fun observeEvents() {
        viewModel.finishEvent.onEach {
            setNavResult(NAV_RESULT_KEY_FINISH, FunctionReviewDialogActionType.FINISH)
            popBackStackInternal()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        // Both events write under the same key, so only the stored action type tells the reader
        // which one happened.
        viewModel.showOpinionEvent.onEach {
            setNavResult(NAV_RESULT_KEY_FINISH, FunctionReviewDialogActionType.OPINION)
            popBackStackInternal()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WidgetFunctionReviewSheetBinding.inflate(inflater, container, false).also {
        binding = it
        it.setViewModel(viewModel)
        it.lifecycleOwner = viewLifecycleOwner
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // 評価を選択済みで、意見送信が結果に入っていなければ終了を結果として返す
        if (viewModel.isSelectedBadOrGood) {
            // If the previous entry, its saved state or the value is missing, the comparison is
            // against null and FINISH is stored. A stored OPINION is kept.
            if (findNavController().previousBackStackEntry?.savedStateHandle
                    ?.get<FunctionReviewDialogActionType>(NAV_RESULT_KEY_FINISH) != FunctionReviewDialogActionType.OPINION
            ) {
                setNavResult(
                    NAV_RESULT_KEY_FINISH,
                    FunctionReviewDialogActionType.FINISH
                )
            }
        }
    }

    companion object {
        /**
         * The same key is used by both event handlers and by the lookup in onCancel.
         */
        const val NAV_RESULT_KEY_FINISH =
            "nav_result_function_review_bottom_sheet_dialog_finish"
    }
}
